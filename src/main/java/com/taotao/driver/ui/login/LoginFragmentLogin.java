/*
 * Phone-number entry page without a presenter. The close view finishes the host activity. The rule
 * checkbox toggles acceptance, swaps its image and recomputes whether the next-step view is
 * enabled from the number length and the acceptance flag.
 */
package com.taotao.driver.ui.login;

import android.arch.lifecycle.ViewModel;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taotao.driver.R;
import com.taotao.driver.ui.customview.PhoneEditText;

/**
 * 不使用MVP
 *
 */

public class LoginFragmentLogin extends LoginBaseFragment {
    /**
     * Rules start as accepted; each checkbox tap flips this after swapping the image.
     */
    private boolean isCheckRule = true;
    private Intent intent;

    ImageView ivClose;
    PhoneEditText etPhoneNumber;
    ImageView ivCheckRule;
    TextView tvLinkRule;
    TextView tvNextStep;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                getActivity().finish();
                break;
            case R.id.iv_checkRule:
                // The image is chosen from the value before the flip: true picks ic_launcher,
                // false picks ic_launcher_round.
                ivCheckRule.setImageResource(isCheckRule ? R.mipmap.ic_launcher : R.mipmap.ic_launcher_round);
                isCheckRule = !isCheckRule;
                checkState();
                break;
            default:
        }
    }

    private void checkState() {
        // Next step is enabled only for exactly 11 trimmed characters with the rules accepted; for
        // example, 10 digits or an unchecked box keeps it disabled.
        String phoneNumber = etPhoneNumber.getPhoneText().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            tvNextStep.setEnabled(false);
        } else if (phoneNumber.length() != 11) {
            tvNextStep.setEnabled(false);
        } else {
            if (isCheckRule) {
                tvNextStep.setEnabled(true);
            } else {
                tvNextStep.setEnabled(false);
            }
        }
    }

    @Override
    protected ViewModel initViewModel() {
        return null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.frag_login;
    }

    @Override
    protected void initData() {

    }
}
