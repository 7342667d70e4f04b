/*
 * Wraps one inflated item_banking_details layout, whose root is a CardView, and keeps direct
 * references to its card container, options row, radio button and account text views so callers
 * need no repeated lookups. The inflate overloads turn the layout resource into a view tree and
 * pass it to bind. bind resolves each required child by id and builds the instance through the
 * private constructor. Instances come only from these static methods, and every reference is
 * final, so a binding always points at the same views. A missing child makes bind throw rather
 * than return a partial binding.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ItemBankingDetailsBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind stores the same CardView here and in cardviewBankingdetailsMain.
     */
    @NotNull
    private final CardView rootView;

    /**
     * Not looked up by id: bind passes the root CardView itself, so this field and getRoot are one
     * object.
     */
    @NotNull
    public final CardView cardviewBankingdetailsMain;

    @NotNull
    public final LinearLayout llBankingdetailsCard;

    @NotNull
    public final LinearLayout llOptions;

    @NotNull
    public final RadioButton rbSelectSeller;

    @NotNull
    public final TextView tvBankingdetailsAccholdername;

    @NotNull
    public final TextView tvBankingdetailsAccountNumber;

    @NotNull
    public final TextView tvBankingdetailsAccountType;

    @NotNull
    public final TextView tvBankingdetailsBankBranch;

    @NotNull
    public final TextView tvBankingdetailsBankIfsccode;

    @NotNull
    public final TextView tvBankingdetailsBankName;

    @NotNull
    public final TextView tvBankingdetailsDeactivateacc;

    @NotNull
    public final TextView tvBankingdetailsEditaccount;

    /**
     * Private so instances come only from bind, which has already checked every child argument for
     * null.
     */
    private ItemBankingDetailsBinding(@NotNull CardView rootView, @NotNull CardView cardviewBankingdetailsMain, @NotNull LinearLayout llBankingdetailsCard, @NotNull LinearLayout llOptions, @NotNull RadioButton rbSelectSeller, @NotNull TextView tvBankingdetailsAccholdername, @NotNull TextView tvBankingdetailsAccountNumber, @NotNull TextView tvBankingdetailsAccountType, @NotNull TextView tvBankingdetailsBankBranch, @NotNull TextView tvBankingdetailsBankIfsccode, @NotNull TextView tvBankingdetailsBankName, @NotNull TextView tvBankingdetailsDeactivateacc, @NotNull TextView tvBankingdetailsEditaccount) {
        this.rootView = rootView;
        this.cardviewBankingdetailsMain = cardviewBankingdetailsMain;
        this.llBankingdetailsCard = llBankingdetailsCard;
        this.llOptions = llOptions;
        this.rbSelectSeller = rbSelectSeller;
        this.tvBankingdetailsAccholdername = tvBankingdetailsAccholdername;
        this.tvBankingdetailsAccountNumber = tvBankingdetailsAccountNumber;
        this.tvBankingdetailsAccountType = tvBankingdetailsAccountType;
        this.tvBankingdetailsBankBranch = tvBankingdetailsBankBranch;
        this.tvBankingdetailsBankIfsccode = tvBankingdetailsBankIfsccode;
        this.tvBankingdetailsBankName = tvBankingdetailsBankName;
        this.tvBankingdetailsDeactivateacc = tvBankingdetailsDeactivateacc;
        this.tvBankingdetailsEditaccount = tvBankingdetailsEditaccount;
    }

    @Override
    @NotNull
    public CardView getRoot() {
        return this.rootView;
    }


    /**
     * With no parent, the root's layout_ attributes are not resolved against any container and
     * nothing is attached.
     */
    @NotNull
    public static ItemBankingDetailsBinding inflate(@NotNull LayoutInflater inflater) {
        return ItemBankingDetailsBinding.inflate(inflater, null, false);
    }

    /**
     * Callers must pass a non-null parent whenever attachToParent is true, because addView is
     * called on it.
     */
    @NotNull
    public static ItemBankingDetailsBinding inflate(@NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so inflate returns the inflated root
        // rather than parent; parent is used only to build layout params, and the add happens on
        // the next lines.
        View root = inflater.inflate(R.layout.item_banking_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a child is missing the exception comes after the view
        // is already in parent.
        return ItemBankingDetailsBinding.bind(root);
    }

    /**
     * Expects a view inflated from item_banking_details; a root that is not a CardView fails with
     * ClassCastException before any lookup.
     */
    @NotNull
    public static ItemBankingDetailsBinding bind(@NotNull View rootView) {
        // View id
        int id;
        CardView root = (CardView) rootView;

        // Each failed lookup breaks out of this block with id still holding the id that failed;
        // only a complete set of children reaches the return inside.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first absent id, so only one is
            // reported: if both ll_options and tv_bankingdetails_bank_name are missing, the
            // message names ll_options.
            id = R.id.ll_bankingdetails_card;
            // findViewById searches rootView and its descendants and returns null when no view has
            // this id.
            LinearLayout llBankingdetailsCard = rootView.findViewById(id);
            if (llBankingdetailsCard == null) {
                break missingId;
            }

            id = R.id.ll_options;
            LinearLayout llOptions = rootView.findViewById(id);
            if (llOptions == null) {
                break missingId;
            }

            id = R.id.rb_select_seller;
            RadioButton rbSelectSeller = rootView.findViewById(id);
            if (rbSelectSeller == null) {
                break missingId;
            }

            id = R.id.tv_bankingdetails_accholdername;
            TextView tvBankingdetailsAccholdername = rootView.findViewById(id);
            if (tvBankingdetailsAccholdername == null) {
                break missingId;
            }

            id = R.id.tv_bankingdetails_account_number;
            TextView tvBankingdetailsAccountNumber = rootView.findViewById(id);
            if (tvBankingdetailsAccountNumber == null) {
                break missingId;
            }

            id = R.id.tv_bankingdetails_account_type;
            TextView tvBankingdetailsAccountType = rootView.findViewById(id);
            if (tvBankingdetailsAccountType == null) {
                break missingId;
            }

            id = R.id.tv_bankingdetails_bank_branch;
            TextView tvBankingdetailsBankBranch = rootView.findViewById(id);
            if (tvBankingdetailsBankBranch == null) {
                break missingId;
            }

            id = R.id.tv_bankingdetails_bank_ifsccode;
            TextView tvBankingdetailsBankIfsccode = rootView.findViewById(id);
            if (tvBankingdetailsBankIfsccode == null) {
                break missingId;
            }

            id = R.id.tv_bankingdetails_bank_name;
            TextView tvBankingdetailsBankName = rootView.findViewById(id);
            if (tvBankingdetailsBankName == null) {
                break missingId;
            }

            id = R.id.tv_bankingdetails_deactivateacc;
            TextView tvBankingdetailsDeactivateacc = rootView.findViewById(id);
            if (tvBankingdetailsDeactivateacc == null) {
                break missingId;
            }

            id = R.id.tv_bankingdetails_editaccount;
            TextView tvBankingdetailsEditaccount = rootView.findViewById(id);
            if (tvBankingdetailsEditaccount == null) {
                break missingId;
            }

            // The root is passed twice, once as the binding root and once as
            // cardviewBankingdetailsMain.
            return new ItemBankingDetailsBinding(
                    (CardView) rootView,
                    root,
                    llBankingdetailsCard,
                    llOptions,
                    rbSelectSeller,
                    tvBankingdetailsAccholdername,
                    tvBankingdetailsAccountNumber,
                    tvBankingdetailsAccountType,
                    tvBankingdetailsBankBranch,
                    tvBankingdetailsBankIfsccode,
                    tvBankingdetailsBankName,
                    tvBankingdetailsDeactivateacc,
                    tvBankingdetailsEditaccount
            );
        }

        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the resource name of the first missing child, for example "...:
        // com.fenvovel:id/ll_options".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
