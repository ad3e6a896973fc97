/*
 * Robolectric test that starts MainActivity with a faked current WebView package and checks that
 * the bridge loads the web app from localhost with a native script injected.
 */
package com.quatafen.netpredictor;

import static org.junit.Assert.*;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void launchLoadsTheWebApp() throws Exception {
    var webView = new PackageInfo();
    webView.packageName = "com.google.android.webview";
    webView.versionName = "130";
    ShadowWebView.setCurrentWebViewPackage(webView);
    // After recreate(), get() returns the recreated activity, so the URL check runs against the
    // rebuilt bridge.
    var bridge = Robolectric.buildActivity(MainActivity.class).setup().recreate().get().getBridge();
    assertEquals("https://localhost", bridge.getWebView().getUrl());
    // Passes the bundled index.html through the local server's injection step, giving the page as
    // served.
    var page = bridge.getLocalServer().getJavaScriptInjectedStream(bridge.getActivity().getAssets().open("public/index.html"));
    assertTrue(new String(page.readAllBytes()).contains("nativeBridge"));
  }
}
