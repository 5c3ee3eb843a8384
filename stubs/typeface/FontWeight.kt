// Stand-in for the div view library's font weights.
package typeface

enum class FontWeight { LIGHT, MEDIUM, REGULAR, BOLD }
