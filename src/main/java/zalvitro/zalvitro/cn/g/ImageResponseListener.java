package zalvitro.zalvitro.cn.g;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.Response;

/**
 * The response is cast to Bitmap, so it must only serve ImageRequest results.
 */
class ImageResponseListener implements Response.Listener {
    final ImageUtils owner;
    final ImageView imageView;
     ImageResponseListener(ImageUtils owner, ImageView imageView) {
        this.owner=owner;
        this.imageView=imageView;
    }

    @Override
    public void onResponse(Object response) {
        setBitmap((Bitmap) response);

    }
    //display new image
    public void setBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }
}
