/*
 * Calls a.a with URLs on a local HttpServer that echoes each request, then checks the first log
 * line under each tag. The expected lines are the answers for an entity, a geofence and a track
 * path, and the failure text for a 404 and for a stopped server. The server and a.c are set in
 * each test and put back in stopTrace.
 */
package com.baidu.trace.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Scanner;

import zalvitro.zalvitro.cn.TrackingHost;

public class TraceRequestTest extends TrackingHost {
    private HttpServer trace;

    /**
     * A trace service that echoes the method and parameters, then "成功" escaped as each type's decoding expects;
     * a path ending in "gone" is not found.
     */
    private String startTrace() throws Exception {
        // Port 0 lets the system pick a free port, which is read back to build the URL.
        trace = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        trace.createContext("/", ex -> {
            if (ex.getRequestURI().getPath().endsWith("gone")) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            // GET parameters come from the raw query; for other methods the whole body is read as
            // one token.
            String params = "GET".equals(ex.getRequestMethod()) ? ex.getRequestURI().getRawQuery()
                    : new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            // Any path containing geofence gets the percent-escaped reply, and all others get the
            // backslash-u form.
            String done = ex.getRequestURI().getPath().contains("geofence") ? "%E6%88%90%E5%8A%9F" : "\\u6210\\u529f";
            byte[] body = (ex.getRequestMethod() + " " + params + " " + done).getBytes("UTF-8");
            ex.sendResponseHeaders(200, body.length);
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        });
        trace.start();
        a.c = 0; // the protocol setting: http
        return "http://127.0.0.1:" + trace.getAddress().getPort() + "/api/";
    }

    @After
    public void stopTrace() {
        a.c = 1;
        trace.stop(0);
    }

    private static String answer(String tag) throws Exception {
        waitFor(() -> !ShadowLog.getLogsForTag(tag).isEmpty());
        return ShadowLog.getLogsForTag(tag).get(0).msg;
    }

    @Test
    public void decodedAnswerReachesCallbackOfItsType() throws Exception {
        String url = startTrace();
        a.a("entity", url + "entity/list", "GET", 5, "ak=1");
        a.a("geofence", url + "geofence/create", "POST", 6, "ak=2&name=f");
        a.a("track", url + "track/gethistory", "POST", 7, "ak=3");
        // The regex expects the fourth argument, the method, the sent parameters followed by os
        // and cuid, and then the decoded reply; each request has its own tag, so the three answers
        // cannot mix.
        assertTrue(answer("entity"), answer("entity").matches("5 GET ak=1&os=.+&cuid=.+ 成功"));
        assertTrue(answer("geofence"), answer("geofence").matches("6 POST ak=2&name=f&os=.+&cuid=.+ 成功"));
        assertTrue(answer("track"), answer("track").matches("7 POST ak=3&os=.+&cuid=.+ 成功"));
    }

    @Test
    public void failedRequestGivesZeroAndMessage() throws Exception {
        String url = startTrace();
        a.a("entity", url + "entity/gone", "GET", 9, "ak=4");
        assertEquals("0 请求失败", answer("entity"));
        // Once the server is stopped the connection fails outright, a second failure path that is
        // expected to give the same text.
        trace.stop(0);
        a.a("track", url + "track/gethistory", "GET", 8, "ak=3");
        assertEquals("0 请求失败", answer("track"));
    }
}
