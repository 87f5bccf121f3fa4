/*
 * Builds the app's custom views and list adapters directly or inside a bare Activity and checks
 * what they show or draw. The checks cover an icon's source attribute, the press-to-compare photo
 * view, borders drawn after a layout is detached and reattached, and adapters refilled after
 * clear().
 */
package com.calrotec.makeup.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calrotec.makeup.AppTestSupport;
import com.calrotec.makeup.R;
import com.calrotec.makeup.data.MakeupBrandProfile;
import com.calrotec.makeup.data.MakeupBrandProfileAdapter;
import com.calrotec.makeup.data.MakeupMaterial;
import com.calrotec.makeup.data.MakeupMaterialAdapter;
import com.calrotec.makeup.view.borderview.BorderLinearLayout;
import com.calrotec.makeup.view.borderview.BorderRelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The app's own views and list adapters as layouts and lists use them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakeupViewsTest {
    /**
     * The application context, taken when JUnit builds the test instance, which it does once per
     * test.
     */
    private final Context app = AppTestSupport.app();

    // A shade icon inflated with a source image shows it.
    @Test
    public void iconViewTakesASourceImage() {
        // The attribute set stands in for inflation from XML, giving the view an android:src that
        // refers to a drawable resource.
        MakeupIconImageView icon = new MakeupIconImageView(app, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.src, "@drawable/emoticon_a").build());
        assertNotNull(icon.getDrawable());
    }

    // Pressing the made-up photo shows the original, releasing shows the result.
    @Test
    public void pressingThePhotoComparesWithTheOriginal() {
        // Built with no attributes, then given both bitmaps in code.
        IMakeupView view = new IMakeupView(app, null);
        Bitmap original = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        Bitmap beautified = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        view.setOriginalBitmap(original, true);
        view.setBeautifiedBitmap(beautified);
        // A press at (5, 5), inside the 20 x 20 bitmaps, delivered through onTouch as a touch
        // listener would be.
        MotionEvent down = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0);
        view.onTouch(view, down);
        assertSame(original, ((BitmapDrawable) view.getDrawable()).getBitmap());
        // The same event object is reused with its action switched to UP, and the release must
        // bring the beautified bitmap back.
        down.setAction(MotionEvent.ACTION_UP);
        view.onTouch(view, down);
        assertSame(beautified, ((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    // A bordered layout taken out of its screen and put back still draws its borders.
    @Test
    public void borderedLayoutsDrawTheirBordersAgainWhenPutBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout screen = new FrameLayout(activity);
        activity.setContentView(screen);
        // Both layout kinds go through the same add, remove and add again. Each is removed at the
        // end, so the next starts from an empty screen.
        for (ViewGroup layout : new ViewGroup[] {new BorderLinearLayout(activity, null), new BorderRelativeLayout(activity, null)}) {
            screen.addView(layout, 40, 40);
            screen.removeView(layout);
            screen.addView(layout, 40, 40);
            // 1 << 30 is MeasureSpec.EXACTLY, so both sides are measured at exactly 40 px before
            // layout and drawing.
            layout.measure(40 | 1 << 30, 40 | 1 << 30);
            layout.layout(0, 0, 40, 40);
            Bitmap drawn = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            layout.draw(new Canvas(drawn));
            // The pixel on the left edge, halfway down, must be this fixed colour. A freshly
            // created bitmap reads 0 there, so an undrawn border would fail.
            assertEquals(-1710619, drawn.getPixel(0, 20));
            screen.removeView(layout);
        }
    }

    // Lists cleared and filled again make their rows; a brand added with files shows them.
    @Test
    public void clearedListsMakeRowsForNewItems() throws Exception {
        // Runs the app setup that ShareChannelsTest also runs before each test, ahead of building
        // the adapters.
        AppTestSupport.setUpApp();
        FrameLayout parent = new FrameLayout(app);
        MakeupBrandProfileAdapter brands = new MakeupBrandProfileAdapter(app, R.array.brand_profiles);
        // The shade list is loaded from the first brand's materialResId.
        MakeupMaterialAdapter shades = new MakeupMaterialAdapter(app, brands.getItem(0).materialResId, null);
        MakeupBrandProfile added = new MakeupBrandProfile();
        added.title = "added";
        added.iconPath = new File(app.getCacheDir(), "added.png").getPath();
        // The icon file is written before the brand is added, so its row has a real image to load
        // from iconPath.
        AppTestSupport.writePng(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888), new File(added.iconPath));
        // After clear() the adapter must make row 0 for the newly added item. The shade adapter
        // below goes through the same steps with an item it held before clearing.
        brands.clear();
        brands.addObject(added);
        assertNotNull(brands.getView(0, null, parent));

        MakeupMaterial shade = shades.getItem(0);
        shades.clear();
        shades.addMaterial(shade);
        assertNotNull(shades.getView(0, null, parent));
    }
}
