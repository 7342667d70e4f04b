/*
 * Shows a bottom sheet that lists the friends who liked a product. onCreateView reads the liker
 * list from the arguments, falls back to an empty list when it is absent, writes a count heading,
 * fills a vertical RecyclerView through GetFriendsLikedListAdapter and wires the close icon to
 * dismiss the sheet.
 */
package com.fenvovel.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fenvovel.adapter.GetFriendsLikedListAdapter;
import com.fenvovel.bean.PDP.PDPFriendsLikerListBean;
import com.fenvovel.databinding.LayoutBottomsheetPdpLikerListBinding;

import java.util.ArrayList;

/**
 * Bottom sheet listing the friends who liked the product (PDP "get likes"). The list comes in the
 * arguments as the parcelable array "list" of PDPFriendsLikerListBean.
 */
public class PDPGetLikesBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Fully qualified class name, usable as a unique tag when showing the sheet through a
     * FragmentManager.
     */
    public static final String TAG = PDPGetLikesBottomSheetFragment.class.getName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The super call's returned view is discarded; the binding's root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState);
        LayoutBottomsheetPdpLikerListBinding binding = LayoutBottomsheetPdpLikerListBinding.inflate(inflater, container, false);

        ArrayList<PDPFriendsLikerListBean> likerList = null;
        if (getArguments() != null) {
            likerList = getArguments().getParcelableArrayList("list");
        }
        // Missing arguments or a missing "list" entry become an empty list, so the heading reads
        // "0 friends liked this product" and the adapter never receives null.
        if (likerList == null) {
            likerList = new ArrayList<>();
        }

        // For example "3 friends liked this product"; one liker reads "1 friend ...".
        binding.tvLikerCount.setText(likerList.size() + (likerList.size() == 1 ? " friend" : " friends") + " liked this product");
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerview.setAdapter(new GetFriendsLikedListAdapter(getActivity(), likerList));
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the sheet the same way a swipe down or an outside tap would.
                PDPGetLikesBottomSheetFragment.this.dismiss();
            }
        });
        return binding.getRoot();
    }
}
