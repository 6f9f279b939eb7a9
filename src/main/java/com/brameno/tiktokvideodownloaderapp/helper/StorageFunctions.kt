package com.brameno.tiktokvideodownloaderapp.helper

/**
 * Storage helper held by DownloadsFragment and VideoPreviewActivity; they only construct it.
 */
class StorageFunctions
