package com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Views;

import unnamed.FileProviderBase;

/**
 * GenericFileProvider, the application specific extension of the {@link FileProviderBase}.
 */
public class GenericFileProvider extends FileProviderBase {
}
