/*
 * Volley error callback paired with ImageResponseListener in ImageUtils.loadImage. On any failed
 * request it puts the default user picture into the target ImageView.
 */
package zalvitro.zalvitro.cn.g;

import android.widget.ImageView;

import cn.zalvitro.clgl.R;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ImageErrorListener implements Response.ErrorListener{
    final ImageUtils owner;
    final ImageView imageView;
    ImageErrorListener(ImageUtils owner, ImageView imageView){
        this.owner=owner;
        this.imageView=imageView;
    }
    @Override
    public void onErrorResponse(VolleyError error)
    {
        imageView.setImageResource(R.mipmap.user_pic);
    }

}
