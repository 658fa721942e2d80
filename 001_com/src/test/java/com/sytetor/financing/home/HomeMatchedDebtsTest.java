package com.sytetor.financing.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.support.v4.content.FileProvider;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 9: the debts an order is matched to, a debt's detail, its contract in the phone's PDF viewer and its images. */
public class HomeMatchedDebtsTest extends HomeTab {

    @Test
    public void anOrdersDebtsOpenTheirDetailContractAndImages() throws Exception {
        phone.installViewer("application/pdf");
        loginAndClosePopups(MEMBER);
        tap("ll_com_earning");
        tap("rel_jiqianbao");
        touch("20,000.00");
        // the 集钱包 order of 20000 split over the product's two debts
        assertEquals("ProjectListActivity", screen());
        assertEquals(Arrays.asList("甲商贸有限公司", "乙物流有限公司"), texts("tv_invest_type_company"));
        assertEquals(Arrays.asList("10000.00", "10000.00"), texts("tv_invest_money_company"));

        touch("甲商贸有限公司");
        assertEquals("ProjectDetailActivity", screen());
        assertTrue(texts("tv_value").contains("采购货物周转"));

        // the contract, downloaded with the member's ticket, goes to the viewer
        int before = phone.outside().size();
        touch("借款合同");
        for (int i = 0; i < 50 && phone.outside().size() == before; i++) {
            phone.run(200); // the download runs off the main thread
        }
        List<Intent> out = phone.outside();
        Intent view = out.get(out.size() - 1);
        assertEquals("application/pdf", view.getType());
        // the viewer reads it through the app's FileProvider (registered under that one authority: the
        // manifest's "a;b" list is not split by Robolectric's content resolver)
        ProviderInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveContentProvider(view.getData().getAuthority(), PackageManager.GET_META_DATA);
        info.authority = view.getData().getAuthority();
        Robolectric.buildContentProvider(FileProvider.class).create(info);
        // read, not closed: closing the descriptor needs java.io opened to Robolectric (not in the pom's argLine)
        InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(view.getData());
        String pdf = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        assertTrue(pdf, pdf.contains("Lender: 138****0001") && pdf.contains("Amount: 20000.00 CNY"));

        touch("相关资料");
        assertEquals("RelativeDataActivity", screen());
        touch("data_img");
        assertEquals("ImagePagerActivity", screen());
        assertEquals("1/2", text("tv_image_indicator"));
        phone.shot("debts-images");
    }
}
