package com.calrotec.lib;

import static com.calrotec.makeup.AppTestSupport.app;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.calrotec.makeup.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageSaverTest {

    @Before
    public void setUp() {
        // External storage is mounted and the lib is initialised, as at the app's start.
        AppTestSupport.setUpApp();
    }

    // A picture copied by its file Uri keeps its bytes, and a name with no extension is saved as
    // .png; a source that is gone is an IO failure, not a saved Uri.
    @Test
    public void copyingAPictureByItsUri() throws Exception {
        // The name has no extension, which is what makes the copy take .png.
        File source = new File(Environment.getExternalStorageDirectory(), "photo");
        AppTestSupport.writePng(Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888), source);
        File copy = new File(ImageSaver.saveUriCopy(app(), Uri.fromFile(source)).getPath());
        assertTrue(copy.getName().endsWith(".png") && copy.getPath().startsWith(StoragePaths.getMakeupDir()));
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(copy.toPath()));

        File gone = new File(app().getExternalFilesDir(null), "gone.jpg");
        // A missing source must throw IOException, not return a Uri.
        assertThrows(IOException.class, () -> ImageSaver.saveUriCopy(app(), Uri.fromFile(gone)));
    }

    // A file over the upload size that is no picture can't be made smaller: null comes back (run on
    // a thread of its own, so a hang fails the test and not the build).
    @Test
    public void compressingAFileThatIsNoPicture() throws Exception {
        final File big = new File(app().getExternalFilesDir(null), "big.jpg");
        try (FileOutputStream out = new FileOutputStream(big)) {
            // Zeroed bytes are no image format, so nothing can be decoded from them.
            out.write(new byte[2 * 1024 * 1024]);
        }
        // The answer starts as a non-null Uri.EMPTY. If the thread hangs, join gives up after 20
        // s, the value stays non-null, and assertNull fails.
        final Uri[] answer = {Uri.EMPTY};
        Thread compress = new Thread(() -> answer[0] = ImageFile.compressImageFile(app(), big));
        // As a daemon, a hung thread does not keep the JVM from exiting.
        compress.setDaemon(true);
        compress.start();
        compress.join(20000);
        assertNull(answer[0]);
    }

    // A cache folder that can't be listed (a file stands at its path) is still cleared away.
    @Test
    public void clearingACacheFolderThatCannotBeListed() throws Exception {
        File cache = new File(StoragePaths.getCacheDir());
        // This replaces the folder with a plain file at the same path. Both steps must succeed, or
        // the test would not set up the case it names.
        assertTrue(cache.delete() && cache.createNewFile());
        StoragePaths.clearTempDir();
        assertFalse(cache.exists());
    }
}
