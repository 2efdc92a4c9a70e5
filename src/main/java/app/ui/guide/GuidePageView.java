/*
 * Builds one page of a guide pager. initView inflates the page layout, and initData finds the
 * guide_bg image view in mRootView and loads one picture into it with Glide. The tag chooses
 * between two parallel picture arrays, and mIndex picks the position within the chosen array.
 */
package app.ui.guide;

import android.content.Context;
import android.view.View;

import com.taotao.driver.R;
import com.taotao.driver.ui.customview.FullImageView;

import com.bumptech.glide.Glide;
import app.base.BaseViewHolder2;

public class GuidePageView extends BaseViewHolder2 {
    public int mIndex;
    public FullImageView mIcon;
    public int tag;
    public GuidePageView(Context context,int mIndex,int tag) {
        super(context);
        this.mIndex = mIndex;
        this.tag=tag;
    }
    /**
     * The two arrays are parallel, and each has three entries, so mIndex must be 0 to 2. For
     * example, tag 2 with mIndex 1 loads guidethree1, while tag 0 with mIndex 1 loads guidethree.
     */
    public int[] images = {R.mipmap.guideone,R.mipmap.guidethree,R.mipmap.guidetwo};
    public int[] images2 = {R.mipmap.guideone1,R.mipmap.guidethree1,R.mipmap.guidetwo1};

    @Override
    public void initData() {
        super.initData();

        // tag 1 and 2 use the second image set, any other tag the first
        if(tag==1){
            mIcon = mRootView.findViewById(R.id.guide_bg);
            Glide.with(mContext)
                    .load(images2[mIndex])
                    .into(mIcon);

        }else {
            // This branch does the same work as the tag 1 branch, so only tags 1 and 2 reach
            // images2.
            if(tag==2){
                mIcon = mRootView.findViewById(R.id.guide_bg);
                Glide.with(mContext)
                        .load(images2[mIndex])
                        .into(mIcon);
            }else {
                mIcon = mRootView.findViewById(R.id.guide_bg);
                Glide.with(mContext)
                        .load(images[mIndex])
                        .into(mIcon);
            }

        }

    }

    @Override
    public View initView() {


        // The layout is inflated with no parent, and the result becomes the page's root view.
        View mView = View.inflate(mContext, R.layout.activity_guide_page_item, null);

        return mView;
    }
}
