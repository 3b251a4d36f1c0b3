/*
 * Downloads a URL, reads the whole body, Base64-decodes it, gunzips the result and returns the
 * text as UTF-8. A status other than HTTP_OK, or any exception, returns ErrorConstants.errorText,
 * which callers compare against to detect failure. The method is synchronized because the
 * connection is held in a static field shared by all calls.
 */
package zalvitro.zalvitro.cn.network;

import android.util.Base64;

import zalvitro.zalvitro.cn.data.ErrorConstants;
import zalvitro.zalvitro.cn.g.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

public class GzipHttpFetcher {

    /**
     * Kept static so the finally block can disconnect it. It is only touched inside the
     * class-locked fetchGzipContent.
     */
    private static HttpURLConnection connection = null;

    public synchronized static String fetchGzipContent(String urlPath) {
        InputStream inputStream = null;
        Logger.logInfo("start network....");
        int END = 100;
        // This default survives when the status is not HTTP_OK, so a non-200 reply looks the same
        // as a failure to the caller.
        String replayDataJsonString = ErrorConstants.errorText;
        try {
            URL url = new URL(urlPath);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(6000);
            connection.setReadTimeout(6000);
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = connection.getInputStream();
                Logger.logInfo("end network....");
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buffer = new byte[END];
                int len = 0;
                // The body is read in 100-byte chunks into baos until the stream ends.
                while ((len = inputStream.read(buffer, 0, END)) > 0) {
                    baos.write(buffer, 0, len);
                }
                // The response body is Base64-encoded gzip data.
                byte[] decodedBytes = Base64.decode(baos.toByteArray(), Base64.DEFAULT);
                // Decoding starts only after the full body is buffered, because both the Base64
                // and the gzip layers cover the whole payload; a truncated or non-gzip body throws
                // and yields errorText.
                GZIPInputStream gzis = new GZIPInputStream(new ByteArrayInputStream(decodedBytes));
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buff = new byte[4096];
                int res;
                while ((res = gzis.read(buff)) != -1) {
                    out.write(buff, 0, res);
                }
                replayDataJsonString = out.toString("UTF-8");
                Logger.logInfo("end gzip....");
                inputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            replayDataJsonString = ErrorConstants.errorText;
        } finally {
            // Runs on success and on failure alike. An exception while closing is only printed and
            // does not change the returned string.
            try {
                connection.disconnect();
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return replayDataJsonString;
    }

}
