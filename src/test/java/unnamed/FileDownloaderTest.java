package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The strategy file download: a server that answers with an error status is a failed download, and its error
 * page is not kept as the cached file.
 */
@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {

    @Test
    public void errorStatusIsFailureAndNotCached() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "not found".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            CountDownLatch done = new CountDownLatch(1);
            String[] outcome = new String[1];
            new FileDownloader(AdStrategyCache.getInstance()).getFileAsync("strategy-file",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/strategy", new ResultCallback2<String>() {
                        @Override
                        public void onSuccess(String path) {
                            outcome[0] = "success";
                            done.countDown();
                        }

                        @Override
                        public void onError(String msg) {
                            outcome[0] = "error";
                            done.countDown();
                        }
                    });
            assertTrue(done.await(10, TimeUnit.SECONDS));
            assertEquals("error", outcome[0]);
            assertNull(AdStrategyCache.getInstance().getReadableFile("strategy-file"));
        } finally {
            server.stop(0);
        }
    }
}
