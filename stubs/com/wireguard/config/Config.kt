/*
 * Stand-in for the WireGuard engine's configuration (com.wireguard.config.Config): a wg-quick text
 * read into its [Interface] and [Peer] sections.
 */
package com.wireguard.config

class Config private constructor(private val sections: Map<String, Map<String, String>>) {

    companion object {
        private val required = mapOf("Interface" to listOf("PrivateKey", "Address"), "Peer" to listOf("PublicKey", "Endpoint"))

        @JvmStatic
        fun parse(text: String): Config {
            val sections = mutableMapOf<String, MutableMap<String, String>>()
            var current: MutableMap<String, String>? = null
            for (raw in text.lines()) {
                val line = raw.substringBefore('#').trim()
                when {
                    line.isEmpty() -> {}
                    // Repeated [Peer] sections merge into one map in this stub, whereas the
                    // library's Config keeps each peer separately.
                    line.startsWith("[") && line.endsWith("]") -> current = sections.getOrPut(line.trim('[', ']')) { mutableMapOf() }
                    '=' in line && current != null -> current[line.substringBefore('=').trim()] = line.substringAfter('=').trim()
                    else -> throw IllegalArgumentException("Not a configuration line: $raw")
                }
            }
            for ((section, keys) in required) {
                for (key in keys) {
                    requireNotNull(sections[section]?.get(key)) { "[$section] has no $key" }
                }
            }
            return Config(sections)
        }
    }
}
