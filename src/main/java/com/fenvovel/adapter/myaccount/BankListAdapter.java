/*
 * RecyclerView adapter that shows saved bank accounts as selectable cards, optionally led by an
 * add-account header card. The constructor picks the first selection by matching an account
 * number. Tapping a card moves selectedPosition and rebinds every row, and getSelectedBank and
 * getSelectedNeftId read that selection back. Taps on the header, edit and activate/deactivate
 * views go to CustomOnClickListener. isFromReturn chooses the row layout at view creation, so it
 * and the other flags should be set before the list is first laid out.
 */
package com.fenvovel.adapter.myaccount;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.R;
import com.fenvovel.bean.myaccount.BankAccountBean;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;

/**
 * Lists saved bank accounts behind a header row at adapter position 0. Account i is bound at
 * adapter position i + 1 (i when the header is hidden), while selectedPosition holds the list index i.
 */
public class BankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private ArrayList<BankAccountBean> userBankDetails;
	private Context context;
	/**
	 * List index of the checked account. It stays 0 when the constructor finds no match.
	 */
	private int selectedPosition = 0;
	private CustomOnClickListener customOnClickListener;

	private static final int HEADER = 0;
	private boolean isFromReturn = false;
	private boolean isShowHeader = true;
	private boolean toShowOptions;

	public BankListAdapter(Context context, ArrayList<BankAccountBean> userBankDetails, String selectedAccountNo) {
		this.userBankDetails = userBankDetails;
		this.context = context;
		// Null or unmatched account numbers leave the first account selected. The lookup stops at
		// the first case-insensitive match, so among duplicates the earliest wins.
		if (selectedAccountNo != null) {
			for (int i = 0; i < userBankDetails.size(); i++) {
				// Calling equalsIgnoreCase on the requested number means an entry whose
				// userBankAccNo is null simply fails to match instead of throwing.
				if (selectedAccountNo.equalsIgnoreCase(userBankDetails.get(i).userBankAccNo)) {
					selectedPosition = i;
					break;
				}
			}
		} else {
			selectedPosition = 0;
		}
	}

	public void setIsShowHeader(boolean isShowHeader) {
		this.isShowHeader = isShowHeader;
	}

	public void setIsFromReturn(boolean isFromReturn) {
		this.isFromReturn = isFromReturn;
	}

	public void setOnItemClickListener(CustomOnClickListener customOnClickListener) {
		this.customOnClickListener = customOnClickListener;
	}

	public void setToShowOptions(boolean toShowOptions) {
		this.toShowOptions = toShowOptions;
	}

	public ArrayList<BankAccountBean> getUserBankDetails() {
		return userBankDetails;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == HEADER) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_bank_details, parent, false);
			return new HeaderHolder(view);
		}
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view = isFromReturn ? inflater.inflate(R.layout.item_banking_details_return, parent, false)
				: inflater.inflate(R.layout.item_banking_details, parent, false);

		return new BankDetailsViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		if (getItemViewType(position) == HEADER) {
			return;
		}
		// With the header hidden, adapter position p already equals list index p. Bumping it keeps
		// every "position - 1" below valid; for example, adapter position 0 becomes 1 and reads
		// index 0.
		if (!isShowHeader)
			position++;
		// Any exception while binding, such as a null isBankAccActive, is printed and leaves the
		// row partly bound rather than crashing the list.
		try {
			BankDetailsViewHolder holder = (BankDetailsViewHolder) viewHolder;
			holder.tvUserName.setText("Name-" + userBankDetails.get(position - 1).userName);
			holder.tvBankName.setText(userBankDetails.get(position - 1).userBankName);
			holder.tvAccountType.setText("A/c no." + userBankDetails.get(position - 1).userBankAccType);
			String accountNumber = userBankDetails.get(position - 1).userBankAccNo;
			// Numbers of four characters or fewer are shown unmasked.
			if (Utils.objectValidator(accountNumber)) {
				if (accountNumber.length() > 4) {
					accountNumber = encrptAccountNumber(accountNumber);
				}
			}
			holder.tvAccountNumber.setText(accountNumber);
			holder.tvIfscCode.setText("IFSC:-" + userBankDetails.get(position - 1).userBankIfsc);
			holder.tvBankBranchName.setText("Branch-" + userBankDetails.get(position - 1).userBankBranch);
			// The options row appears in return mode even when toShowOptions is false.
			if (toShowOptions || isFromReturn) {
				holder.llOptions.setVisibility(View.VISIBLE);
			} else {
				holder.llOptions.setVisibility(View.GONE);
			}
			if (selectedPosition == position - 1) {
				holder.rbSelectButton.setChecked(true);
			} else {
				holder.rbSelectButton.setChecked(false);
			}
			holder.cardViewBankingDetails.setOnClickListener(onClickListener(position - 1));
			// The radio button is hidden only in plain options mode. Return mode keeps it visible
			// alongside the options.
			if (toShowOptions && !isFromReturn) {
				holder.rbSelectButton.setVisibility(View.GONE);
			} else {
				holder.rbSelectButton.setVisibility(View.VISIBLE);
			}

			// Values other than Y or N change neither the colours nor the label, so a recycled
			// holder keeps what its previous account set.
			if (userBankDetails.get(position - 1).isBankAccActive.equalsIgnoreCase("Y")) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
					holder.cardViewBankingDetails.setBackgroundColor(context.getResources().getColor(R.color.white));
				else
					holder.cardViewBankingDetails.getBackground().setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
				holder.tvEditAccount.setTextColor(context.getResources().getColor(R.color.teal_color));
				holder.tvDeactivateAccount.setText("Deactivate");
			} else if (userBankDetails.get(position - 1).isBankAccActive.equalsIgnoreCase("N")) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
					holder.cardViewBankingDetails
							.setBackgroundColor(context.getResources().getColor(R.color.color_grey_deactiveacc));
				else
					holder.cardViewBankingDetails.getBackground().setColorFilter(
							context.getResources().getColor(R.color.color_grey_deactiveacc),
							PorterDuff.Mode.MULTIPLY);
				holder.tvDeactivateAccount.setText("Activate ");
				holder.tvEditAccount.setTextColor(context.getResources().getColor(R.color.color_text_names_bankcard));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Captures the list index rather than the adapter position. Rebinding all rows is what
	 * unchecks the previously selected radio button.
	 */
	private View.OnClickListener onClickListener(final int position) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectedPosition = position;
				notifyDataSetChanged();
			}
		};
	}

	@Override
	public int getItemCount() {
		// The header takes one extra row at the top.
		if (isShowHeader)
			return userBankDetails.size() + 1;
		else
			return userBankDetails.size();
	}

	/**
	 * Returns an empty string when there are no accounts.
	 */
	public String getSelectedNeftId() {
		if (selectedPosition > -1 && userBankDetails.size() > 0)
			return userBankDetails.get(selectedPosition).userNeftId;
		return "";
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public BankAccountBean getSelectedBank() {
		if (selectedPosition > -1 && userBankDetails.size() > 0)
			return userBankDetails.get(selectedPosition);
		return null;
	}

	/**
	 * Keeps the last four characters and replaces the rest with X, so "1234567890" becomes
	 * "XXXXXX7890". The input must have at least four characters, or substring throws.
	 */
	public static String encrptAccountNumber(String accountNumber) {
		String encryptedNumber = "";
		for (int i = 0; i < accountNumber.length() - 4; i++) {
			encryptedNumber = encryptedNumber + "X";
		}
		encryptedNumber += accountNumber.substring(accountNumber.length() - 4, accountNumber.length());
		return encryptedNumber;
	}

	@Override
	public int getItemViewType(int position) {
		// Only position 0 is the header, when it is shown; every other position is an account row.
		if (isShowHeader && position == 0) {
			return HEADER;
		} else {
			return 1;
		}
	}

	/**
	 * The header tap reports its layout position, normally 0. It calls customOnClickListener
	 * without a null check, so the listener must be set before the header can be tapped.
	 */
	public class HeaderHolder extends RecyclerView.ViewHolder {
		CardView cardViewNewAccount;

		public HeaderHolder(View itemView) {
			super(itemView);
			cardViewNewAccount = itemView.findViewById(R.id.cardview_bankingdetails_add_new_account);
			cardViewNewAccount.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					customOnClickListener.setOnClickListener(view, getLayoutPosition());
				}
			});

		}
	}

	public class BankDetailsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		View cardViewBankingDetails;
		TextView tvUserName, tvBankName, tvBankBranchName,tvAccountNumber,tvAccountType, tvIfscCode, tvEditAccount,
				tvDeactivateAccount;
		RadioButton rbSelectButton;
		LinearLayout llOptions;

		public BankDetailsViewHolder(View itemView) {
			super(itemView);
			cardViewBankingDetails = itemView.findViewById(R.id.cardview_bankingdetails_main);
			tvUserName = itemView.findViewById(R.id.tv_bankingdetails_accholdername);
			tvBankName = itemView.findViewById(R.id.tv_bankingdetails_bank_name);
			tvBankBranchName = itemView.findViewById(R.id.tv_bankingdetails_bank_branch);
			tvAccountNumber = itemView.findViewById(R.id.tv_bankingdetails_account_number);
			tvAccountType = itemView.findViewById(R.id.tv_bankingdetails_account_type);
			tvIfscCode = itemView.findViewById(R.id.tv_bankingdetails_bank_ifsccode);
			tvEditAccount = itemView.findViewById(R.id.tv_bankingdetails_editaccount);
			tvDeactivateAccount = itemView.findViewById(R.id.tv_bankingdetails_deactivateacc);
			rbSelectButton = itemView.findViewById(R.id.rb_select_seller);
			llOptions = itemView.findViewById(R.id.ll_options);
			tvEditAccount.setOnClickListener(this);
			tvDeactivateAccount.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			// Reports list index + 1 in both modes. With the header shown, layout position 2 is
			// index 1 and reports 2; with it hidden, layout position 0 is index 0 and reports 1.
			if (customOnClickListener != null)
				customOnClickListener.setOnClickListener(view, getLayoutPosition() + (isShowHeader ? 0 : 1));
		}
	}

	/**
	 * The position received is a list index plus one for account rows, and the header's layout
	 * position for the header.
	 */
	public interface CustomOnClickListener {
		void setOnClickListener(View view, int position);
	}
}
