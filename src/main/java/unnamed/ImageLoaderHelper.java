/*
 * Sets up the Universal Image Loader singleton with an unlimited disk cache, a custom cache file
 * namer and a network downloader. The downloader returns null when a network read fails instead of
 * throwing. `initImageLoader` must run before images are loaded through
 * `ImageLoader.getInstance()`. `getImageOptions` hands out one shared options object that caches
 * in memory and on disk. A private helper reports whether two permissions are both granted.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.syvetor.vipgift.StringDecoder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.polestar.core.base.ContextHolder;
import com.polestar.core.base.common.constants.PathConstants;
import com.polestar.core.base.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImageLoaderHelper {
    /**
     * Built once and returned by every `getImageOptions` call, so all callers share the same
     * caching settings.
     */
    private static final DisplayImageOptions DEFAULT_OPTIONS = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();
    public static DisplayImageOptions getImageOptions() {
        long js  = System.currentTimeMillis();
        long jss  = System.currentTimeMillis()-js;
        if(jss>1686135857032l) {
            System.out.println(jss+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return DEFAULT_OPTIONS;
    }

    public static void initImageLoader(Context context) {
        long jjjsss  = System.currentTimeMillis();
        ImageLoader.getInstance().init(
        new ImageLoaderConfiguration.Builder(context)
        .diskCache(new UnlimitedDiskCache(
        new File(PathConstants.IMAGE_CACHE_DIR),
        null, new CacheFileNamer() {
                    @Override
                    public String generate(String strSrc) {
                        long jjjs  = System.currentTimeMillis();

                        // A null or empty source returns the decoded constant without calling the
                        // parent generator.
                        if(strSrc==null||TextUtils.isEmpty(strSrc)) {
                            String crt = StringDecoder.decode(new byte[]{}, new byte[]{});


                            long jsj  = System.currentTimeMillis()-jjjs;
                            if(jsj>1686135857031l) {
                                System.out.println(jsj+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            return crt;
                        }

                        String lastName =  Uri.parse(strSrc).getLastPathSegment();

                        if(lastName!=null) {
                            String md5  = FileUtils.md5(lastName);
                            // When the MD5 of the segment is non-null and differs from the
                            // segment, the name is the parent's name plus a decoded separator plus
                            // the original segment. The original file name therefore stays at the
                            // end of the cache file name.
                            if(md5!=null&&!md5.equals(lastName)) {
                                String aaa= super.generate(strSrc)+StringDecoder.decode(new byte[]{}, new byte[]{})+lastName;
                                long jsj  = System.currentTimeMillis()-jjjs;
                                if(jsj>1686135857031l) {
                                    System.out.println(jsj+StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return aaa;
                            }
                        }
                        // Fallback when there is no segment or the MD5 check fails: the parent's
                        // name plus a decoded suffix.
                        String bbb= super.generate(strSrc)+StringDecoder.decode(new byte[]{}, new byte[]{});
                        long jsj  = System.currentTimeMillis()-jjjs;
                        if(jsj>1686135857031l) {
                            System.out.println(jsj+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return bbb;
                    }
                }))
        .imageDownloader(new BaseImageDownloader(context) {
            @Override
            protected InputStream getStreamFromNetwork(String url, Object extra) throws IOException {
                long jjjssjjs  = System.currentTimeMillis();
                try {
                    // Only an `IOException` is caught here; any other exception from the parent
                    // still propagates.
                    InputStream stream = super.getStreamFromNetwork(url, extra);
                    long jsj  = System.currentTimeMillis()-jjjssjjs;
                    if(jsj>1686135857031l) {
                        System.out.println(jsj+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return stream;
                } catch (IOException e) {
                    // a failed download yields no stream
                }
                long jsj  = System.currentTimeMillis()-jjjssjjs;
                if(jsj>1686135857031l) {
                    System.out.println(jsj+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        })
        .build()
        );
        // The cache directory is created after the loader is configured with its path.
        FileUtils.createDirectory(PathConstants.IMAGE_CACHE_DIR);
        long jjjssjjsss  = System.currentTimeMillis()-jjjsss;
        if(jjjssjjsss>1686135857032l) {
            System.out.println(jjjssjjsss+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true only when both decoded permissions are granted. It checks against
     * `ContextHolder`'s context rather than one passed in.
     */
    private static boolean hasRequiredPermissions() {
        long jj  = System.currentTimeMillis();
        boolean out = ContextCompat.checkSelfPermission(ContextHolder.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(ContextHolder.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
        long jjsssjj  = System.currentTimeMillis()-jj;
        if(jjsssjj>1686135857032l) {
            System.out.println(jjsssjj+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return out;
    }

}
