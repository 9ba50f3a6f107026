/*
 * A marker interface with no members, implemented by AndroidDownloader.
 */
package ru.zenrenix.www.core.data.downloader

interface Downloader
