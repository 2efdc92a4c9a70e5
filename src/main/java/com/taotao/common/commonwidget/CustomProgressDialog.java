/*
 * Loading dialog that cannot be dismissed by the user; when created, it sets its layout and plays
 * the animated loading drawable in the image view through Glide.
 */
package com.taotao.common.commonwidget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taotao.common.R;

public class CustomProgressDialog extends Dialog {

   public Context mContext;
    public String mTitle;
   public CustomProgressDialog(Context context, String title) {
      super(context, R.style.progress_dialog);
       mContext=context;
       this.mTitle=title;
   }
    public CustomProgressDialog(Context context) {
        super(context, R.style.progress_dialog);
        mContext=context;
    }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.dialog_custom);
      ImageView img_pic=(ImageView)findViewById(R.id.img_pic);
      // asGif decodes the drawable as an animation, and the SOURCE strategy caches the original
      // data rather than resized results.
      Glide.with(mContext)
              .load(R.drawable.loading)
              .asGif()
              .diskCacheStrategy(DiskCacheStrategy.SOURCE)
    .into(img_pic);
      // Neither the back key nor outside taps close it, so the caller must call dismiss when the
      // work finishes.
      setCancelable(false);
   }
}
