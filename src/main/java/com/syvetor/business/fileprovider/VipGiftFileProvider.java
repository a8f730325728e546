package com.syvetor.business.fileprovider;

import androidx.core.content.FileProvider;

/**
 * The app's own FileProvider (a subclass, so its manifest entry cannot clash with a library's); its
 * shared folders are in res/xml/vipgift_file_paths.xml.
 */
public class VipGiftFileProvider extends FileProvider {
}
