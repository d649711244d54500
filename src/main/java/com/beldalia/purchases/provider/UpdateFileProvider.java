/*
 * Empty FileProvider subclass, registrable under an authority separate from SeleFileProvider.
 */
package com.beldalia.purchases.provider;

import android.support.v4.content.FileProvider;

public class UpdateFileProvider extends FileProvider {
}
