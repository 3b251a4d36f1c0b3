/*
 * Requests location history for one license between a start and an end time, fetches it through
 * GzipHttpFetcher, parses the JSON into a TrailEntity and appends its content to the caller's
 * list. It returns "OK" on success, and ErrorConstants.errorText when the fetch fails or parsing
 * yields null.
 */
package zalvitro.zalvitro.cn.network;

import com.google.gson.Gson;

import zalvitro.zalvitro.cn.AppConstants;

import zalvitro.zalvitro.cn.data.ErrorConstants;
import zalvitro.zalvitro.cn.dataEntity.TrailBean;
import zalvitro.zalvitro.cn.dataEntity.TrailEntity;
import zalvitro.zalvitro.cn.g.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class TrailHistoryLoader {

    /**
     * trails is filled in place and left untouched on every error return. parameters must hold at
     * least three entries, in the order license, start time, end time.
     */
    public synchronized String loadTrails(List<TrailBean> trails,
                                          String[] parameters) {
        String jsonContent = GzipHttpFetcher
                .fetchGzipContent(buildReplayUrl(parameters));
        if ( jsonContent.equals(ErrorConstants.errorText)) {
           return ErrorConstants.errorText;
        }
        Gson gson = new Gson();
        // Gson returns null for empty input, which leads to the errorText return below; malformed
        // JSON throws instead of returning.
        TrailEntity trailEntity = gson.fromJson(jsonContent, TrailEntity.class);
        if (trailEntity != null) {
            Logger.logInfo("end jsonParse...." + trailEntity.getContent().size());
            trails.addAll(trailEntity.getContent());
            return "OK";
        }
        return ErrorConstants.errorText;
    }

    /**
     * URL-encodes a value as UTF-8, so for example "a b:c" becomes "a+b%3Ac". If the encoding is
     * reported unsupported, the empty string is returned and the parameter goes out blank.
     */
    public  String encodeParam(String param) {
        String resultValue = "";
        try {
            resultValue = URLEncoder.encode(param, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return resultValue;
    }
    private String buildReplayUrl(String[] parameters) {
        StringBuilder builder = new StringBuilder();
        // Produces BASE_URL + "GetgzipHistoryLocation.ashx?License=…&STime=…&ETime=…", with each
        // value encoded by encodeParam.
        builder.append(AppConstants.BASE_URL + "GetgzipHistoryLocation.ashx?");
        builder.append("License=");
        builder.append(encodeParam(parameters[0]));
        builder.append("&STime=");
        builder.append(encodeParam(parameters[1]));
        builder.append("&ETime=");
        builder.append(encodeParam(parameters[2]));
        Logger.logInfo("trackReplayPath:" + builder.toString());
        return builder.toString();
    }

}
