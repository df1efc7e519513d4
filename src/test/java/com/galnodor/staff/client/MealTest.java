/*
 * Checks the meal-package list and the detail it opens, with both screens started from explicit
 * intents because no page in the run creates them. signIn stores the session first, so the list
 * request carries the signed-in owner id. The detail screen is built from the intent the list row
 * starts, which shows that the package id and the isPay flag travel through the extras. A data set
 * without a meal list drives the failure path, which ends in a toast.
 */
package com.galnodor.staff.client;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.R;
import com.galnodor.staff.client.user.MealActivity;
import com.galnodor.staff.client.user.MealInfoActivity;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.galnodor.staff.client.ClientTestSupport.row;
import static com.galnodor.staff.client.ClientTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The meal-package list (job 53's MealActivity). Only the mall's user page opens it, and nothing
 * creates that page, so the list starts from the intent the page sends.
 */
@RunWith(AppTestRunner.class)
public class MealTest {

    @Test
    public void theMealPackagesLoadAndOneOpensItsDetail() {
        StubServer server = ClientTestSupport.serve("meal");
        ClientTestSupport.signIn(2);
        // setup runs create, start and resume, and this is what sends the list request.
        MealActivity meals = Robolectric.buildActivity(MealActivity.class, new Intent(RuntimeEnvironment.getApplication(), MealActivity.class)).setup().get();
        RecyclerView list = meals.findViewById(R.id.mealView);
        // The adapter may still be unset while the request runs, so null is ruled out before the
        // count is compared.
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("{\"ownerId\":\"dj-501\",\"visitType\":\"12\"}", server.lastBody("POST", "/domestic/order/order/list"));
        assertEquals("擦窗套餐", text(row(list, 1), R.id.mealNme));
        assertEquals("3/4", text(row(list, 0), R.id.mealNum));

        row(list, 0).performClick();
        Intent detail = shadowOf(meals).getNextStartedActivity();
        // A default of -1 makes a missing extra fail differently from a present value of 0.
        assertEquals(1, detail.getIntExtra("isPay", -1));
        MealInfoActivity meal = Robolectric.buildActivity(MealInfoActivity.class, detail).setup().get();
        RecyclerView services = meal.findViewById(R.id.serviceView);
        Await.until(() -> services.getAdapter() != null && services.getAdapter().getItemCount() == 2);
        // This is the same orderInfo request the mall's meal row sends, so the detail loads from
        // the package id alone.
        assertEquals("{\"id\":\"m1\",\"visitType\":\"12\"}", server.lastBody("POST", "/domestic/order/order/orderInfo"));
        assertEquals("月度保洁套餐", ((TextView) meal.findViewById(R.id.productNmeTv)).getText().toString());
    }

    @Test
    public void aMealListTheServerFailsIsReported() {
        ClientTestSupport.serve("mycode");   // holds no meal list: the server answers 404
        ClientTestSupport.signIn(2);
        Robolectric.buildActivity(MealActivity.class, new Intent(RuntimeEnvironment.getApplication(), MealActivity.class)).setup();
        // The failure is reported asynchronously, so only the latest toast is polled until it
        // shows the connection-failure text.
        Await.until(() -> "服务器连接失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
