// Stand-in for the vivo ad SDK's NonNull annotation.
package com.vivo.mobilead.unified.base.annotation;

public @interface NonNull {
}
