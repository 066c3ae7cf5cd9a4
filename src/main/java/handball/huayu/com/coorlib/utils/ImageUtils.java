/*
 * Wraps Glide so every screen loads images through one load helper with a shared set of default
 * pictures. Each public loader picks a request shape (plain, circle, rounded, cropped, fitted or
 * GIF) and its default picture. model turns a string into a File or a formatted link, and load
 * applies the options and binds the request to the view. The class also names new photo files for
 * the picking and cropping code, and saves a bitmap to the public pictures folder and tells the
 * media scanner about it.
 */
package handball.huayu.com.coorlib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.valsato.handball.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Image loading through Glide. A relative path is a storage key and is loaded from
 * {@link StringUtils#RES_HOST}; a path of an existing local file is loaded from the file.
 */
public class ImageUtils {

    /**
     * Default for ordinary images, and the error picture for GIFs and the fitted big view.
     */
    private static final int PLACEHOLDER = R.drawable.default_300_270;
    /**
     * Used for wide pictures: advert rows, carousel and competition opening backgrounds.
     */
    private static final int PLACEHOLDER_WIDE = R.drawable.default_720_360;
    /**
     * These two are used only by loadCircleImage: the logo picture when isLogo is true, the head
     * picture otherwise.
     */
    private static final int PLACEHOLDER_LOGO = R.mipmap.default_68_68;
    private static final int PLACEHOLDER_HEAD = R.mipmap.ic_sidebar_default_image;

    /**
     * Only an absolute path (starting with "/") that names a file existing now is loaded as a
     * File. A relative key, a link, null, or the path of a deleted file is passed to
     * StringUtils.formatImageUrl like any other string.
     */
    private static Object model(String url) {
        if (url != null && url.startsWith("/") && new File(url).exists()) {
            return new File(url);
        }
        return StringUtils.formatImageUrl(url);
    }

    /**
     * A non-string source, such as a drawable resource id or a File, goes to Glide unchanged; a
     * string takes the path rules above.
     */
    private static Object model(Object source) {
        return source instanceof String ? model((String) source) : source;
    }

    public static void loadNormalImage(Context context, String url, ImageView imageView) {
        load(Glide.with(context), model(url), new RequestOptions().placeholder(PLACEHOLDER).error(PLACEHOLDER), imageView);
    }

    public static void loadNormalImage(Context context, File file, ImageView imageView) {
        load(Glide.with(context), file, new RequestOptions().placeholder(PLACEHOLDER).error(PLACEHOLDER), imageView);
    }

    /**
     * Round image; a logo (team, game, medal, department) gets the logo placeholder, otherwise
     * (a user's head) the head placeholder.
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView, boolean isLogo) {
        // The same drawable serves as placeholder and error picture, so a failed load still shows
        // the default head or logo.
        int placeholder = isLogo ? PLACEHOLDER_LOGO : PLACEHOLDER_HEAD;
        load(Glide.with(context), model(url),
                RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder), imageView);
    }

    public static void loadGifImage(Context context, String url, ImageView imageView) {
        // Decodes only as an animated GIF, so a source that is not a GIF fails and shows the error
        // picture. There is no placeholder while it loads.
        Glide.with(context).asGif().load(model(url)).apply(new RequestOptions().error(PLACEHOLDER)).into(imageView);
    }

    /** Whole image, fitted into the view (the zoomable big picture). */
    public static void loadshowBigNormalImage(Context context, String url, ImageView imageView) {
        // With no placeholder the view stays blank until the image arrives; fitCenter shows the
        // whole image without cropping.
        load(Glide.with(context), model(url), new RequestOptions().fitCenter().error(PLACEHOLDER), imageView);
    }

    /** Width as the view's, height following the image's proportions. */
    public static void loadNormalImageWidthHeightScale(Context context, String url, ImageView imageView) {
        // Set before the load so the ImageView resizes its height to the drawable's aspect ratio
        // when the drawable arrives. This only takes effect when the view's height is
        // wrap_content.
        imageView.setAdjustViewBounds(true);
        load(Glide.with(context), model(url), new RequestOptions().placeholder(PLACEHOLDER).error(PLACEHOLDER), imageView);
    }

    public static void loadNormalImageWidthHeightScale(Context context, String url, ImageView imageView,
                                                       int placeholder, int radius) {
        imageView.setAdjustViewBounds(true);
        // Rounds the corners by radius px without cropping first. The caller's placeholder also
        // serves as the error picture.
        load(Glide.with(context), model(url), new RequestOptions().transform(new RoundedCorners(radius))
                .placeholder(placeholder).error(placeholder), imageView);
    }

    public static void loadOpenNormalImage(Context context, String url, ImageView imageView) {
        load(Glide.with(context), model(url), new RequestOptions().centerCrop()
                .placeholder(PLACEHOLDER).error(PLACEHOLDER), imageView);
    }

    /** Cropped to the given size in px. */
    public static void loadOpenNormalImage(Context context, String url, ImageView imageView, int width, int height) {
        // override makes Glide produce exactly width by height px after the centre crop. For
        // example, 200 by 100 fills a 2:1 box whatever the source's shape.
        load(Glide.with(context), model(url), new RequestOptions().centerCrop().override(width, height)
                .placeholder(PLACEHOLDER).error(PLACEHOLDER), imageView);
    }

    public static void loadRoundImg(ImageView imageView, String url, int placeholder, int error, int radius) {
        // Glide.with(imageView) ties the request to the view's host. Unlike the other rounded
        // loaders, the placeholder and error pictures can differ.
        load(Glide.with(imageView), model(url), new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(radius)).placeholder(placeholder).error(error), imageView);
    }

    /** Cropped with rounded corners (radius in px); source is a path or link or a drawable id. */
    public static void loadRoundRecImage(Context context, Object source, int radius, ImageView imageView) {
        load(Glide.with(context), model(source), roundRec(radius), imageView);
    }

    /**
     * Tied to the fragment's lifecycle, so the request stops and resumes with the fragment rather
     * than with its activity.
     */
    public static void loadRoundRecImage(Fragment fragment, Object source, int radius, ImageView imageView) {
        load(Glide.with(fragment), model(source), roundRec(radius), imageView);
    }

    /**
     * The crop runs before the rounding so the corners sit on the cropped picture. The other order
     * would let the crop cut the rounded corners off.
     */
    private static RequestOptions roundRec(int radius) {
        return new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius))
                .placeholder(PLACEHOLDER).error(PLACEHOLDER);
    }

    /** A news thumbnail (186x146 in the design). */
    public static void load_186_146_Image(Context context, String url, ImageView imageView) {
        load(Glide.with(context), model(url), new RequestOptions().centerCrop()
                .placeholder(PLACEHOLDER).error(PLACEHOLDER), imageView);
    }

    /** An advert row picture (660x300 in the design). */
    public static void load_660_300_Image(Context context, String url, ImageView imageView) {
        // Same centre crop as the news thumbnail, differing only in the wide default picture; the
        // design size is not passed to Glide.
        load(Glide.with(context), model(url), new RequestOptions().centerCrop()
                .placeholder(PLACEHOLDER_WIDE).error(PLACEHOLDER_WIDE), imageView);
    }

    /** A carousel picture (720x360 in the design). */
    public static void load_720_360_Image(Context context, String url, ImageView imageView) {
        load(Glide.with(context), model(url), new RequestOptions().centerCrop()
                .placeholder(PLACEHOLDER_WIDE).error(PLACEHOLDER_WIDE), imageView);
    }

    /** The background of a competition's opening card. */
    public static void loadcompetion_openingImage(Context context, String url, ImageView imageView) {
        load(Glide.with(context), model(url), new RequestOptions().centerCrop()
                .placeholder(PLACEHOLDER_WIDE).error(PLACEHOLDER_WIDE), imageView);
    }

    private static void load(RequestManager manager, Object model, RequestOptions options, ImageView imageView) {
        // into replaces any earlier request on the same view, so a recycled list row shows its new
        // image rather than a late one from its previous position.
        manager.load(model).apply(options).into(imageView);
    }

    /** A new file for a photo, in the app's folder on external storage. */
    public static File getMediaFile() {
        // The folder sits at the root of external storage, and mkdirs is called only when it is
        // missing.
        File dir = new File(Environment.getExternalStorageDirectory(), "HandBall");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The file is only named here, not created; the camera, crop or copy that receives it
        // writes it, as IMG_ followed by the current millis and .jpg.
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /** Saves the picture to the gallery, named after the link's last segment, and says so. */
    public static void saveBitmap(Bitmap bitmap, Activity activity, String url) {
        try {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "HandBall");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The name is the text after the last slash, e.g. ".../news/photo.png" gives
            // "photo.png" and then "photo". A link without a slash is taken whole, since
            // lastIndexOf gives -1 and the substring starts at 0.
            String name = url == null ? "" : url.substring(url.lastIndexOf('/') + 1);
            int dot = name.lastIndexOf('.');
            // dot > 0 keeps a name that only starts with a dot, such as ".png", whole, so it does
            // not become empty.
            if (dot > 0) {
                name = name.substring(0, dot);
            }
            // A null link, or one ending in a slash, leaves the name empty, so the current time
            // names the file instead.
            if (name.isEmpty()) {
                name = String.valueOf(System.currentTimeMillis());
            }
            // Always saved as .jpg; an existing file of that name is overwritten.
            File file = new File(dir, name + ".jpg");
            OutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
            // Asks the media scanner to index the new file so it shows up in the gallery.
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            ToastUtils.showShort(activity, "保存成功");
        } catch (Exception e) {
            // Any exception, from opening the file to compressing or closing it, shows the failure
            // toast instead of propagating.
            ToastUtils.showShort(activity, "保存失败");
        }
    }
}
