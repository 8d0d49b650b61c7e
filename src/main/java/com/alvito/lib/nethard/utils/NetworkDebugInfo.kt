/*
 * Stateless network diagnostics helpers that return an empty list, an empty string or null instead
 * of throwing, and rely on NetworkUtil for device state.
 */
package com.alvito.lib.nethard.utils

import android.content.Context
import java.net.Inet4Address
import java.net.InetAddress

/**
 * 网络问题排查用的轻量工具：DNS 解析结果、本机 IPv4、当前网络类型标签。
 * 异常文案里的「对端 IP」见 [parsePeerFromExceptionMessage]。
 */
object NetworkDebugInfo {

    private val peerIpInExceptionRegex = Regex(
        """/((?:\d{1,3}\.){3}\d{1,3}):(\d{2,5})"""
    )

    /** 该域名当前解析到的 IPv4（可能有多条），解析失败时为空列表 */
    fun resolveDnsIpv4(host: String): List<String> =
        runCatching {
            // Lookup errors such as an unknown host are caught by runCatching; IPv6 results are
            // dropped and duplicates removed.
            InetAddress.getAllByName(host)
                .filterIsInstance<Inet4Address>()
                .map { it.hostAddress }
                .distinct()
        }.getOrElse { emptyList() }

    /** 本机 IPv4，获取失败时为空串 */
    fun localIpv4(): String =
        runCatching { NetworkUtil.getLocalIpAddress() }.getOrDefault("")

    /** 粗粒度网络类型：wifi / cellular / other */
    fun networkTypeLabel(context: Context): String = when {
        // Wifi is tested before cellular, so the first matching check decides the label.
        NetworkUtil.isWifi(context) -> "wifi"
        NetworkUtil.is3G(context) -> "cellular"
        else -> "other"
    }

    /**
     * 从异常文案里解析「远端 IP」与端口，例如
     * `failed to connect to /203.0.113.4:443` 或
     * `RealConnection.connect INFO: Failed to connect to: /203.0.113.7:443`
     */
    fun parsePeerFromExceptionMessage(message: String?): PeerFromException? {
        if (message == null) return null
        val m = peerIpInExceptionRegex.find(message) ?: return null
        val ip = m.groupValues.getOrNull(1)?.takeIf { it.isNotBlank() } ?: return null
        return PeerFromException(ip = ip, port = m.groupValues.getOrNull(2)?.toIntOrNull())
    }

    data class PeerFromException(val ip: String, val port: Int?)
}
