// Stand-in for the div view library's root view: its log id and data tag.
package com.yandex.div.core.view2

class DivDataTag(val id: String)

class Div2View(val logId: String, val dataTag: DivDataTag)
