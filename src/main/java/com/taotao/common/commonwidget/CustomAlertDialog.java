/*
 * Builds a themed message dialog from a fixed layout. The Builder collects a title, a message or
 * custom view, and up to two button labels with listeners. create inflates the layout, fills or
 * hides each part, and returns a dialog that is not yet shown. Button taps are forwarded to the
 * listeners with the dialog and the button constant; nothing here dismisses the dialog, so
 * listeners must do that themselves.
 */
package com.taotao.common.commonwidget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taotao.common.R;

/**
 * The constructors only pass through to Dialog; create always uses the theme-taking one.
 */
public class CustomAlertDialog extends Dialog {
    public CustomAlertDialog(Context context) {
        super(context);
    }

    public CustomAlertDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Every field stays null until its setter runs, and a null field makes create hide or skip the
     * matching view.
     */
    public static class Builder {
        public Context context;
        public String title;
        public String curmessage;
        public String positiveButtonText;
        public String negativeButtonText;
        public View contentView;
        public DialogInterface.OnClickListener
                positiveButtonClickListener,
                negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.curmessage = message;
            return this;
        }

        public Builder setTitle(int title) {
            // Text resources are resolved through the Context when the setter runs, not later in
            // create, and the returned CharSequence is cast to String.
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setMessage(int message) {
            this.curmessage = (String) context.getText(message);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = (String) context
                    .getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context
                    .getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Each call inflates a new layout and builds a new dialog, so one Builder can produce
         * several independent dialogs that share the same listeners. Without a title, the title
         * view keeps its layout visibility and the message text is centred instead.
         */
        public CustomAlertDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final CustomAlertDialog dialog = new CustomAlertDialog(context,
                    R.style.Dialog);
            // Inflating with a null parent means the root's layout parameters from the XML are not
            // applied. The explicit MATCH_PARENT parameters passed below size it instead.
            View layout = inflater.inflate(R.layout.dialog_normal_layout, null);
            dialog.addContentView(layout, new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // set the dialog title
            if (!TextUtils.isEmpty(title)) {
                ((TextView) layout.findViewById(R.id.title)).setText(title);
                ((TextView) layout.findViewById(R.id.title)).setVisibility(View.VISIBLE);
            } else {
                // if no title set
                ((TextView) layout.findViewById(R.id.message))
                        .setGravity(Gravity.CENTER);
            }
            // set the confirm button
            if (positiveButtonText != null) {
                ((TextView) layout.findViewById(R.id.positiveButton))
                        .setText(positiveButtonText);
                // A label with no listener still shows the button, but tapping it does nothing
                // because no dismiss is wired.
                if (positiveButtonClickListener != null) {
                    layout.findViewById(R.id.positiveButton)
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    positiveButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.positiveButton).setVisibility(
                        View.GONE);
                // view_inavel is hidden when either button is absent. For example, a dialog with
                // only a positive button still loses it through the negative branch.
                layout.findViewById(R.id.view_inavel).setVisibility(
                        View.GONE);
            }
            // set the cancel button
            if (negativeButtonText != null) {
                ((TextView) layout.findViewById(R.id.negativeButton))
                        .setText(negativeButtonText);
                if (negativeButtonClickListener != null) {
                    ((TextView) layout.findViewById(R.id.negativeButton))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    negativeButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            } else {
                // if no cancel button just set the visibility to GONE
                layout.findViewById(R.id.negativeButton).setVisibility(
                        View.GONE);
                layout.findViewById(R.id.view_inavel).setVisibility(
                        View.GONE);
            }
            // set the content message
            if (!TextUtils.isEmpty(curmessage)) {
                ((TextView) layout.findViewById(R.id.message))
                        .setText(curmessage);
            } else if (contentView != null) {
                // if no message set
                // add the contentView to the dialog body
                ((LinearLayout) layout.findViewById(R.id.content))
                        .removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.content)).addView(
                        contentView, new LayoutParams(
                                LayoutParams.MATCH_PARENT,
                                LayoutParams.MATCH_PARENT));
            } else {
                // Message text takes priority over contentView: the custom view is used only when
                // the message is null or empty. With neither set, the message view is removed.
                layout.findViewById(R.id.message).setVisibility(View.GONE);
            }
            dialog.setContentView(layout);
            // Touching outside does not close the dialog, but the back key still cancels it
            // because setCancelable keeps its default.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }

}
