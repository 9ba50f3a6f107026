/*
 * Provides an injectable Downloader with no members, built by the DI graph from an empty
 * constructor.
 */
package ru.zenrenix.www.core.data.downloader

import javax.inject.Inject

class AndroidDownloader @Inject constructor() : Downloader
