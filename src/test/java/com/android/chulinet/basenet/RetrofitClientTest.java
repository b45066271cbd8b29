/*
 * Calls RetrofitClient directly against the stub server, which is restarted before each test. Each
 * request reports to an Answer, and await spins the main looper until one of its callbacks has set
 * done. The last test chains an upload through UploadFileListTask, a refused and then an accepted
 * post, and a fetch of that post.
 */
package com.android.chulinet.basenet;

import static com.android.chulinet.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.android.chulinet.AppTestSupport;
import com.android.chulinet.baseconfig.API;
import com.android.chulinet.basenet.callback.BaseCallback;
import com.android.chulinet.entity.resp.CommonResp;
import com.android.chulinet.entity.resp.category.cardlist.CardListModel;
import com.android.chulinet.entity.resp.publish.InfoModel;
import com.android.chulinet.entity.resp.publish.PublishResult;
import com.android.chulinet.entity.resp.publish.UpLoadImageModel;
import com.android.chulinet.utils.upload.UploadFileListTask;
import com.android.chulinet.utils.upload.UploadRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class RetrofitClientTest {

    /** Records the answer; subclass it anonymously so BaseCallback reads T. */
    static class Answer<T> extends BaseCallback<T> {
        /**
         * On success the parsed data; on error the body sent with the code; onFailure leaves it as
         * it was.
         */
        T data;
        /**
         * The error code, "fail" for a transport failure, or null after onSuccess.
         */
        String code;
        boolean done;

        Answer() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void onSuccess(T d) {
            data = d;
            done = true;
        }

        @Override
        public void onError(String c, T d) {
            code = c;
            data = d;
            done = true;
        }

        @Override
        public void onFailure(String msg) {
            code = "fail";
            done = true;
        }
    }

    /**
     * Fails the test after 500 rounds of 10 ms of looper time plus a 10 ms sleep.
     */
    private static <T> Answer<T> await(final Answer<T> answer) {
        idleUntil(() -> answer.done);
        return answer;
    }

    private static RetrofitClient client() {
        return RetrofitClient.getInstance(RuntimeEnvironment.getApplication());
    }

    @Before
    public void setUp() {
        // A fresh server keeps logins, codes and posts from leaking between tests.
        AppTestSupport.startServer();
    }

    @Test
    public void listPagesToItsEnd() {
        Map<String, Object> params = new HashMap<>();
        // Category 104 has eleven posts in the seed: ten come on the first page, whose nonzero
        // upid is the cursor for the next page.
        params.put("smallid", 104);
        Answer<CardListModel> first = new Answer<CardListModel>() {};
        client().requestData(API.list, params, first);
        assertEquals(10, await(first).data.lists.size());
        assertNotEquals(0, first.data.upid);
        // touch=up with lastid asks for the rows after the cursor. One row remains, and upid 0
        // marks the end.
        params.put("touch", "up");
        params.put("lastid", first.data.upid);
        Answer<CardListModel> last = new Answer<CardListModel>() {};
        client().requestData(API.list, params, last);
        assertEquals("1002", await(last).data.lists.get(0).infoid);
        assertEquals(1, last.data.lists.size());
        assertEquals(0, last.data.upid);
    }

    @Test
    public void verifyRefusesABadTitleWithCodeN() {
        Map<String, Object> params = new HashMap<>();
        // Three characters fall below the 5 to 35 limit, so verify answers code N and still sends
        // a body that carries the rule as its message.
        params.put("value", "短标题");
        Answer<CommonResp> answer = new Answer<CommonResp>() {};
        client().requestData(API.tieverify, "title", params, answer);
        assertEquals("N", await(answer).code);
        assertEquals("标题限5-35个字", answer.data.message);
    }

    @Test
    public void postNeedsLoginThenCarriesAnUploadedPicture() throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png");
        // A real PNG, since the stub checks picture bytes.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        final UpLoadImageModel[] uploaded = new UpLoadImageModel[1];
        UploadFileListTask task = new UploadFileListTask();
        // The worker must be started for appended requests to run; type 1 uploads a post picture.
        task.start();
        task.appendRequest(new UploadRequest(RuntimeEnvironment.getApplication()).setType(1)
                .setFilePath(png.getPath()).setUploadInterface(new UploadRequest.UploadInterface() {
                    @Override
                    public void onUploadCallBack(int sequence, UpLoadImageModel model) {
                        uploaded[0] = model;
                    }
                }));
        // The callback is posted to the main looper, so only idling delivers it.
        idleUntil(() -> uploaded[0] != null);
        task.quit();
        String imageId = uploaded[0].imageid;
        assertNotEquals("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx", imageId);

        Map<String, Object> post = new HashMap<>();
        post.put("infotype", 1);
        post.put("title", "出售二手挖掘机一台");
        post.put("intro", "车况良好，手续齐全，欢迎看车");
        post.put("price", "158000");
        post.put("dealarea", 1);
        post.put("oldnew", 2);
        post.put("expire", 30);
        post.put("provid", 32);
        post.put("cityid", 3201);
        post.put("mobile", "13800000002");
        post.put("pics", imageId);
        Answer<PublishResult> refused = new Answer<PublishResult>() {};
        client().requestData(API.tie, post, refused);
        // Without a session the stub refuses the post with code LOGIN.
        assertEquals("LOGIN", await(refused).code);

        AppTestSupport.login("13800000002");
        Answer<PublishResult> posted = new Answer<PublishResult>() {};
        client().requestData(API.tie, post, posted);
        // After login the same form posts; a null code means onSuccess ran.
        assertNull(await(posted).code);
        assertEquals("挖掘机", posted.data.category.smallname);
        Answer<InfoModel> info = new Answer<InfoModel>() {};
        client().requestData(API.tieGet, posted.data.infoid, info);
        // The fetched post lists the uploaded image id as its first picture.
        assertEquals(imageId, await(info).data.pics.get(0).id);
    }
}
