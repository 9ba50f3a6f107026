package ru.zenrenix.www.core.data.network.logo

import io.reactivex.Observable

/**
 * The taxi service's logo, the picture of the client meeting sign, as the server sends it.
 */
interface LogoNetwork {
    fun observeLogo(): Observable<ByteArray>
    fun sendLogoReq()
    fun receiveLogo(inBuffer: ByteArray)
}
