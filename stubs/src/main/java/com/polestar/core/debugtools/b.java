/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry). */
package com.polestar.core.debugtools;

public class b {
}
