package handball.huayu.com.coorlib.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.appcompat.R;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import handball.huayu.com.coorlib.ui.view.TopTitleToolContainer;

/**
 * The screens' title bar. It is a Toolbar, so a screen can make it its action bar, and it lays
 * out its own row: a back slot on the left, the title (or a view put in its place) in the
 * middle, and a right slot holding an image, a text or any view.
 * <p>
 * The back slot is hidden until setIsShowBac(true) or setBackView; tapping it runs the listener
 * given to setBacOnclickListener, or else finishes the screen. The right slot reports taps to
 * the listener given to setRightClickListener.
 */
public class TopTitleBar extends Toolbar {

    private TextView mTitleView;
    private RelativeLayout mCenterLayout;
    private LinearLayout mBackLayout;
    private LinearLayout mRightLayout;
    private ImageView mRightImage;
    private TextView mRightText;
    /** A title given while Toolbar's constructor runs, before the title view exists. */
    private CharSequence mEarlyTitle;
    private View.OnClickListener mBackClickListener;
    private View.OnClickListener mRightClickListener;
    private boolean mIsBackCanClick = true;

    public TopTitleBar(Context context) {
        super(context);
        init(context);
    }

    public TopTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Drops Toolbar's start inset so the custom row spans the full width.
        setContentInsetsAbsolute(0, 0);
        // A background from the layout wins. Otherwise the theme's colorPrimary is used, if the
        // theme defines it.
        if (getBackground() == null) {
            TypedValue value = new TypedValue();
            if (context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true)) {
                setBackgroundColor(value.data);
            }
        }
        RelativeLayout content = new RelativeLayout(context);

        mCenterLayout = new RelativeLayout(context);
        content.addView(mCenterLayout, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.WHITE);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        // Screen width less 88 dp per side, which keeps the title clear of both slots. For
        // example, 1080 px at density 3 gives 1080 - 2 × 264 = 552 px.
        mTitleView.setMaxWidth(getResources().getDisplayMetrics().widthPixels - 2 * dp(88));
        // Shows a title set while Toolbar's constructor ran. mEarlyTitle must keep no initializer:
        // field initializers run after that constructor and would reset it to null.
        mTitleView.setText(mEarlyTitle);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Added after the centre layout and before the slots, so the slots lie over the title
        // where they meet.
        content.addView(mTitleView, titleParams);

        mBackLayout = new LinearLayout(context);
        mBackLayout.setGravity(Gravity.CENTER_VERTICAL);
        mBackLayout.setPadding(dp(12), 0, dp(12), 0);
        mBackLayout.setVisibility(GONE);
        ImageView backImage = new ImageView(context);
        // mutate() so the tint does not change the arrow drawable shared with other views.
        Drawable arrow = DrawableCompat.wrap(AppCompatResources.getDrawable(context, R.drawable.abc_ic_ab_back_material).mutate());
        DrawableCompat.setTint(arrow, Color.WHITE);
        backImage.setImageDrawable(arrow);
        mBackLayout.addView(backImage);
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        backParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        content.addView(mBackLayout, backParams);
        mBackLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mIsBackCanClick) {
                    return;
                }
                if (mBackClickListener != null) {
                    mBackClickListener.onClick(v);
                } else {
                    // Nothing happens if no Activity is found behind the context.
                    Activity activity = findActivity(getContext());
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }
        });

        mRightLayout = new LinearLayout(context);
        mRightLayout.setGravity(Gravity.CENTER_VERTICAL);
        mRightLayout.setPadding(dp(12), 0, dp(12), 0);
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        content.addView(mRightLayout, rightParams);
        mRightLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRightClickListener != null) {
                    mRightClickListener.onClick(v);
                }
            }
        });
        mRightImage = new ImageView(context);
        mRightText = new TextView(context);
        mRightText.setTextColor(Color.WHITE);
        mRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        addView(content, new Toolbar.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Rounds to the nearest pixel, e.g. 12 dp at density 1.3 gives 15.6 + 0.5, so 16 px.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Unwraps ContextWrapper layers such as a theme wrapper. Returns null for a context with no
     * Activity behind it.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Shows the text as the centred title; the title takes the middle back from a view put there
     * with setCenterView. Toolbar's own left-hand title is not used.
     */
    @Override
    public void setTitle(CharSequence title) {
        // Toolbar's constructor can call this before init has made the views; the text is kept and
        // shown by init.
        if (mTitleView == null) {
            mEarlyTitle = title;
            return;
        }
        mCenterLayout.removeAllViews();
        mTitleView.setText(title);
        mTitleView.setVisibility(VISIBLE);
    }

    @Override
    public CharSequence getTitle() {
        return mTitleView == null ? mEarlyTitle : mTitleView.getText();
    }

    public void setTitleColor(int color) {
        mTitleView.setTextColor(color);
    }

    public void showCenterTitle(boolean show) {
        mTitleView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setTopBarBackground(int color) {
        setBackgroundColor(color);
    }

    public void setIsShowBac(boolean show) {
        mBackLayout.setVisibility(show ? VISIBLE : GONE);
    }

    /** Puts the view in the back slot in place of the arrow, and shows the slot. */
    public void setBackView(View view) {
        mBackLayout.removeAllViews();
        mBackLayout.addView(view);
        mBackLayout.setVisibility(VISIBLE);
    }

    public void setBacOnclickListener(View.OnClickListener listener) {
        mBackClickListener = listener;
    }

    /** With false, taps on the back slot neither finish the screen nor reach the listener. */
    public void setIsBackCanClick(boolean canClick) {
        mIsBackCanClick = canClick;
    }

    /** Puts the view in the middle, centred, in place of the title. */
    public void setCenterView(View view) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        setCenterView(view, params);
    }

    public void setCenterView(View view, RelativeLayout.LayoutParams params) {
        mCenterLayout.removeAllViews();
        mCenterLayout.addView(view, params);
        mTitleView.setVisibility(GONE);
    }

    /**
     * Does not show the title again; setTitle or showCenterTitle(true) does that.
     */
    public void clearCenterView() {
        mCenterLayout.removeAllViews();
    }

    public void setRightImage(int resId) {
        mRightImage.setImageResource(resId);
        // The same image view is reused each time; setRightView removes it first, so re-adding
        // does not throw.
        setRightView(mRightImage);
    }

    public void setRightText(String text) {
        mRightText.setText(text);
        setRightView(mRightText);
    }

    /**
     * Replaces whatever the slot held. Taps on the slot go to mRightClickListener.
     */
    public void setRightView(View view) {
        mRightLayout.removeAllViews();
        mRightLayout.addView(view);
    }

    public void setRightView(View view, LinearLayout.LayoutParams params) {
        mRightLayout.removeAllViews();
        mRightLayout.addView(view, params);
    }

    /** Makes the tool container the content of the right slot, keeping its layout params. */
    public void setRightContainer(TopTitleToolContainer container) {
        // A container already in the slot is left in place. One still inside another parent must
        // be removed from it first, or addView throws.
        if (container.getParent() != mRightLayout) {
            setRightView(container);
        }
    }

    public void clearRightChild() {
        mRightLayout.removeAllViews();
    }

    public void setRightShow(boolean show) {
        mRightLayout.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        mRightClickListener = listener;
    }
}
