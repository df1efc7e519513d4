/*
 * Exercises the NPS questionnaire's show call against stubbed server cases read from
 * src/test/resources/nps. show builds a fresh FragmentActivity host and calls SolneVo.show with
 * fixed questionnaire and user ids. Each close type the callback reports is appended to closed,
 * and the tests wait on that list. shown flushes pending fragment transactions before looking up
 * the page by tag, and button takes the page's last child as its action button. The tests follow a
 * full answer, the fatigue and failure cases that keep the questionnaire closed, and a refused
 * answer.
 */
package cn.solnevo.sdk;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galnodor.staff.R;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import cn.solnevo.sdk.view.NpsQuestionAlertView;
import kotlin.Unit;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The NPS questionnaire (job 24): SolneVo.show as the README's example calls it. */
@RunWith(AppTestRunner.class)
public class SolneVoTest {
    /**
     * JUnit creates a new instance for each test, so this list gathers only that test's close
     * types, across all of its show calls.
     */
    private final List<NPSCloseType> closed = new ArrayList<>();

    static StubServer serve(String data) {
        return StubServer.get().serve(Paths.get("src/test/resources/nps", data));
    }

    FragmentActivity show() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The callback is a Kotlin function type, so it must return Unit; each close type it
        // receives is appended to closed.
        SolneVo.INSTANCE.show("q-1", "u-7", "Li Lei", "home", host.getSupportFragmentManager(), host, 0, type -> {
            closed.add(type);
            return Unit.INSTANCE;
        });
        return host;
    }

    static Fragment shown(FragmentActivity host, String tag) {
        // Without executing pending transactions, a page that was just added would not yet be
        // found by its tag.
        host.getSupportFragmentManager().executePendingTransactions();
        return host.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The questionnaire's button: the last child of its page. */
    static TextView button(Fragment page) {
        ViewGroup root = (ViewGroup) page.getView();
        return (TextView) root.getChildAt(root.getChildCount() - 1);
    }

    @Test
    public void aUserRatesCommentsAndSendsTheQuestionnaire() {
        StubServer server = serve("nps");
        FragmentActivity host = show();
        // Waits until the fragment under the empty tag is the question page, not just any
        // fragment.
        Await.until(() -> shown(host, "") instanceof NpsQuestionAlertView);
        Fragment page = shown(host, "");
        assertTrue(server.lastBody("POST", "/nps.example/api/nps/open").contains("\"userid\":\"u-7\""));
        // the rating: 0 to 5 on the top row, 6 to 10 below; the button waits for a tap
        LinearLayout buttons = page.getView().findViewById(R.id.bottom_button_line);
        // Child 3 of the lower row shows 9, so that row runs 6, 7, 8, 9, 10 at children 0 to 4.
        assertEquals("9", ((TextView) buttons.getChildAt(3)).getText().toString());
        assertFalse(button(page).isEnabled());
        // Tapping 10 and then 9 checks that the choice moves: the later tap is the one kept and
        // sent.
        buttons.getChildAt(4).performClick();
        buttons.getChildAt(3).performClick();
        assertTrue("10 is no longer shown as chosen", ((TextView) buttons.getChildAt(4)).getCurrentTextColor() != android.graphics.Color.WHITE);
        assertTrue(button(page).isEnabled());
        // The first tap moves on to the comment step, where the button is disabled again until
        // text is entered.
        button(page).performClick();
        // the required comment
        EditText comment = page.getView().findViewById(R.id.edit);
        assertFalse(button(page).isEnabled());
        comment.setText("quick repairs");
        assertEquals("提交", button(page).getText().toString());
        button(page).performClick();
        // Finish is reported only after the comment is sent.
        Await.until(() -> closed.contains(NPSCloseType.Finish));
        String answers = server.lastBody("POST", "/nps.example/api/nps/answer");
        // The answer is sent under the case's sheet id s-1, with the rating and the comment under
        // their question keys.
        assertTrue(answers, answers.contains("\"sheet_id\":\"s-1\"") && answers.contains("\"nps-1\":9") && answers.contains("\"text-1\":\"quick repairs\""));
        // the thanks page showed (it closes itself once its animation ends)
        boolean thanked = false;
        // The thanks page is a dialog, so it is looked for among every dialog shown rather than
        // among the fragments.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            TextView text = d.findViewById(R.id.text);
            thanked |= text != null && "Thank you!".equals(text.getText().toString());
        }
        assertTrue(thanked);
    }

    @Test
    public void theFatigueRulesAndFailuresKeepItClosed() {
        serve("nps");
        FragmentActivity first = show();
        Await.until(() -> shown(first, "") != null);
        // once shown, the id with custom fatigue does not show again
        show();
        Await.until(() -> closed.contains(NPSCloseType.HaveShowForId));

        // another questionnaire within a week of the last one
        serve("nps-min");
        show();
        Await.until(() -> closed.contains(NPSCloseType.MinFatigue));

        serve("nps-new-user");
        show();
        Await.until(() -> closed.contains(NPSCloseType.FirstDay));

        serve("nps-closed");
        show();
        Await.until(() -> closed.contains(NPSCloseType.OtherError));

        serve("nps-down");
        show();
        Await.until(() -> closed.contains(NPSCloseType.DownFail));
    }

    @Test
    public void refusedAnswersAreReported() {
        serve("nps-refused");
        FragmentActivity host = show();
        Await.until(() -> shown(host, "") instanceof NpsQuestionAlertView);
        Fragment page = shown(host, "");
        ((LinearLayout) page.getView().findViewById(R.id.top_button_line)).getChildAt(2).performClick();
        button(page).performClick();
        // The served case refuses the answer, and the callback reports RequestAnswerError.
        Await.until(() -> closed.contains(NPSCloseType.RequestAnswerError));
    }
}
