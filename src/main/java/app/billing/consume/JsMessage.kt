package app.billing.consume

/** A message a page posted: text ([type] 0) or an array buffer ([type] 1). */
class JsMessage() {
    var data: String? = null
    var type: Int = 0

    constructor(data: String?) : this() {
        this.data = data
        this.type = 0
    }
}
