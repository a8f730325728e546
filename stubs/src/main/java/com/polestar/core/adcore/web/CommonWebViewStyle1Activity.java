/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the framework's web page in its second style. */
package com.polestar.core.adcore.web;

public class CommonWebViewStyle1Activity extends CommonWebViewActivity {
}
