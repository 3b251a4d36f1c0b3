/*
 * Lazily created singleton that queues bitmap downloads on the application-wide Volley request
 * queue. Each request gets a listener pair bound to its ImageView: one shows the bitmap, the other
 * shows a fallback picture.
 */
package zalvitro.zalvitro.cn.g;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageRequest;

import zalvitro.zalvitro.cn.MyApplication;
import zalvitro.zalvitro.cn.base.BasePresenter;

public class ImageUtils {

    private static ImageUtils instance;
    private final String TAG = "ImageUtils";

    private ImageUtils() {
    }

    public static ImageUtils getInstance() {
        if (instance == null) {
            instance = new ImageUtils();
        }
        return instance;
    }

    public void loadImage(Context context, String imageUrl, ImageView imageView) {
        // In Volley, a maxWidth and maxHeight of 0 mean the image is decoded without downscaling.
        // RGB_565 uses two bytes per pixel and drops alpha.
        ImageRequest imageRequest = new ImageRequest(imageUrl, new ImageResponseListener(this, imageView), 0, 0, Bitmap.Config.RGB_565,
                new ImageErrorListener(this, imageView));
        // Uses the same timeout and retry settings as the presenters' requests.
        imageRequest.setRetryPolicy(BasePresenter.defaultRetryPolicy());
        MyApplication.requestQueue.add(imageRequest);
    }

}
