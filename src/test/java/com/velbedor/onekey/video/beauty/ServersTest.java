package com.velbedor.onekey.video.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.gzh.base.mode.YDeviceBlackBean;
import com.gzh.base.yapi.YApiResult;
import com.velbedor.onekey.video.beauty.bean.QBAgreementConfig;
import com.velbedor.onekey.video.beauty.bean.QBComic;
import com.velbedor.onekey.video.beauty.net.QBApiService;
import com.velbedor.onekey.video.beauty.net.QBCommonResult;
import com.velbedor.onekey.video.beauty.net.QBRetrofitClient;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import app.net.api.ApiClientBuilder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The replacement servers, reached through the app's own clients as the app builds them. */
public class ServersTest extends AppTestBase {
    /** A suspend call made from Java: it gets the continuation. */
    @SuppressWarnings("rawtypes")
    interface Call { Object run(Continuation continuation); }

    @SuppressWarnings("unchecked")
    static <T> T call(Call call) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.run(continuation));
    }

    @Test
    public void appApiAnswersTheAgreementConfig() throws Exception {
        QBApiService service = new QBRetrofitClient(2).getService();
        QBCommonResult<List<QBAgreementConfig>> result = call(service::getAgreementConfig);
        assertEquals(200, result.getCode());
        assertEquals(4, result.getData().size());
        assertTrue(result.getData().get(0).getProtocolUrl().startsWith("https://app-api.beauty.example/"));
    }

    @Test
    public void imageApiTransformsTheImage() throws Exception {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        image.setRGB(1, 1, 0x336699);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        Map<String, Object> form = new HashMap<>();
        form.put("image", Base64.getEncoder().encodeToString(png.toByteArray()));
        QBApiService service = new QBRetrofitClient(3).getService();
        QBComic comic = call(c -> service.getColourize(form, c));
        BufferedImage back = ImageIO.read(new java.io.ByteArrayInputStream(Base64.getDecoder().decode(comic.getImage())));
        assertEquals(8, back.getWidth());
        assertNotEquals(18L, comic.getLog_id());

        form.put("image", "not an image");
        QBComic error = call(c -> service.getDehaze(form, c));
        assertEquals(null, error.getImage());
    }

    @Test
    public void attributionApiAnswersTheBlacklist() throws Exception {
        Map<String, Object> body = new HashMap<>();
        body.put("fid", "test");
        YApiResult<YDeviceBlackBean> result = call(c -> new ApiClientBuilder(1).build().deviceBlack(body, c));
        assertEquals(200, result.code);
        assertEquals("PASS", result.data.getResult());
    }
}
