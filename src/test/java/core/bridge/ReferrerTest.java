/*
 * Checks how the app handles an install-referrer broadcast. The referrer is stored only when
 * action 25 arrives, and the later of two referrers wins. Its parts before and after bia land in
 * adata1 and adata2. It is kept while the send fails and is parsed again on the next start. An
 * invalid referrer clears it. A successful send carries each value encoded and clears it.
 */
package core.bridge;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import device.Device;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReferrerTest {
    @Test
    public void storedAtReadyInOrderKeptWhenTheSendFailsInvalidCleared() throws Exception {
        Device device = Device.start();
        // The extra is URL-decoded once, so this is utm_source=ad&utm_content=1234biaabc, and the
        // next call's content=5678biaxyz replaces it.
        device.call("referrer:utm_source%3Dad%26utm_content%3D1234biaabc");
        device.call("referrer:content%3D5678biaxyz");
        assertEquals("", Cocos2dxHelper.getStringForKey("referrer", ""));
        device.call("25");
        // 5678 and xyz are the text before and after bia in the later referrer's content value.
        assertEquals("5678", Cocos2dxHelper.getStringForKey("adata1", null));
        assertEquals("xyz", Cocos2dxHelper.getStringForKey("adata2", null));
        // Nothing listens on affiliate.example:8820 (src/test/hosts), so the send fails and the
        // referrer is kept.
        assertEquals("content=5678biaxyz", Cocos2dxHelper.getStringForKey("referrer", ""));
        Cocos2dxHelper.setStringForKey("adata1", "1");
        // A fresh start without action 25 parses the kept referrer again, which rewrites adata1
        // from 1 back to 5678.
        Device.start();
        assertEquals("5678", Cocos2dxHelper.getStringForKey("adata1", null));

        // The invalid cases are zeros before bia, nothing after bia, a bad content ahead of a
        // valid utm_content, and no value at all. Each clears the stored referrer and leaves
        // adata1 untouched.
        for (String invalid : new String[] {"utm_content%3D0000biax", "utm_content%3D1234bia", "content%3Dbad%26utm_content%3D1234biax", "utm_source"}) {
            Cocos2dxHelper.setStringForKey("adata1", "1");
            device.call("referrer:" + invalid);
            assertEquals(invalid, "", Cocos2dxHelper.getStringForKey("referrer", ""));
            assertEquals(invalid, "1", Cocos2dxHelper.getStringForKey("adata1", null));
        }
    }

    @Test
    public void sendEncodesEachValueAndClearsTheReferrer() throws Exception {
        final List<String> queries = new ArrayList<String>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8820), 0);
        server.createContext("/app/launch", exchange -> {
            queries.add(exchange.getRequestURI().getRawQuery());
            // A length of -1 sends a 200 with no body, so the app's request ends as a success.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            Device device = Device.start();
            device.call("referrer:utm_content%3D1234biaa%20b%26x%3D%3E%3E%3E");
            device.call("25");
            assertEquals("", Cocos2dxHelper.getStringForKey("referrer", ""));
            assertEquals(1, queries.size());
            List<NameValuePair> params = URLEncodedUtils.parse(queries.get(0), StandardCharsets.UTF_8);
            // parse percent-decodes the raw query, so spId, the text after bia in 1234biaa b,
            // arrived encoded with its space intact.
            assertEquals("spId=a b", params.get(1).toString());
            // The content parameter is the whole decoded referrer in Base64, so its & and > cannot
            // split the query.
            assertEquals("content=utm_content=1234biaa b&x=>>>", params.get(5).getName() + "=" + new String(Base64.getDecoder().decode(params.get(5).getValue())));
        } finally {
            server.stop(0);
        }
    }
}
