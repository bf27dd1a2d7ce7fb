/*
 * Checks the licence list screen, with its input installed through LicensesInjector before each
 * activity is built. The first test installs the app's local licence source from resources, then
 * checks the row count, the first row's texts, and that tapping the row starts
 * CustomWebViewActivity, whose web view loads the component's site. The second test installs a
 * lambda returning a given Maybe and reads the visible message through message.
 */
package com.vallazo.licenses;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallazo.licenses.application.value.SoftwareLicense;
import com.vallazo.licenses.presentation.di.LicensesInjector;
import com.vallazo.licenses.presentation.feature.customWebview.CustomWebViewActivity;
import com.vallazo.licenses.presentation.feature.licenseList.SoftwareLicensesActivity;
import com.velvivia.consumervpn.presentation.di.provider.LocalLicensesInputLocator;

import java.util.Collections;
import java.util.List;

import io.reactivex.Maybe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The licences screen, installed as the app installs it.
 */
@RunWith(RobolectricTestRunner.class)
public class SoftwareLicensesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void listsTheAppsComponentsAndOpensAWebsite() {
        // install runs before buildActivity, so the screen built next reads this source.
        LicensesInjector.INSTANCE.install(app, new LocalLicensesInputLocator(app.getResources()));
        SoftwareLicensesActivity activity = Robolectric.buildActivity(SoftwareLicensesActivity.class).setup().get();

        RecyclerView list = activity.findViewById(R.id.software_licenses_list);
        // The bundled resources are expected to yield 23 entries, with OpenVPN first.
        assertEquals(23, list.getAdapter().getItemCount());
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("OpenVPN", text(first, R.id.software_license_name));
        assertEquals("GNU General Public License v2.0", text(first, R.id.software_license_licenses));

        // The click starts the web view activity through an intent that Robolectric records but
        // does not launch, so the test builds that activity from the intent.
        first.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomWebViewActivity.class.getName(), opened.getComponent().getClassName());
        CustomWebViewActivity page = Robolectric.buildActivity(CustomWebViewActivity.class, opened).setup().get();
        WebView webView = page.findViewById(R.id.custom_web_view);
        assertEquals("https://openvpn.net/", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void anEmptyListOrAFailedLoadSaysSo() {
        // An empty list and an empty Maybe both show the empty text; only a failed load shows the
        // error text.
        assertEquals(app.getString(R.string.software_licenses_empty), message(Maybe.just(Collections.emptyList())));
        assertEquals(app.getString(R.string.software_licenses_empty), message(Maybe.empty()));
        assertEquals(app.getString(R.string.software_licenses_error), message(Maybe.error(new IllegalStateException())));
    }

    private String message(Maybe<List<SoftwareLicense>> licenses) {
        LicensesInjector.INSTANCE.install(app, () -> licenses);
        SoftwareLicensesActivity activity = Robolectric.buildActivity(SoftwareLicensesActivity.class).setup().get();
        TextView message = activity.findViewById(R.id.software_licenses_message);
        // Each case must leave the message view visible, not merely holding text.
        assertEquals(View.VISIBLE, message.getVisibility());
        return message.getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
