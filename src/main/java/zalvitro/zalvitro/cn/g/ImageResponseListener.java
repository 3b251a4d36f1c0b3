/*
 * Volley success callback that shows the decoded bitmap in the ImageView passed to
 * ImageUtils.loadImage.
 */
package zalvitro.zalvitro.cn.g;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.Response;

/**
 * Serves ImageRequest results.
 */
class ImageResponseListener implements Response.Listener<Bitmap> {
    final ImageUtils owner;
    final ImageView imageView;
     ImageResponseListener(ImageUtils owner, ImageView imageView) {
        this.owner=owner;
        this.imageView=imageView;
    }

    @Override
    public void onResponse(Bitmap response) {
        setBitmap(response);

    }
    //display new image
    public void setBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }
}
