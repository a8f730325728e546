/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): a page component of the framework. */
package com.polestar.core.base.common;

public abstract class BaseComponent {
}
