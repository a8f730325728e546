package unnamed;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

/**
 * 图片磁盘缓存的文件命名：默认取地址的 MD5
 */
public class CacheFileNamer extends Md5FileNameGenerator {
}
