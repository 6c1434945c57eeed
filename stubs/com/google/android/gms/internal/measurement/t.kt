// Stand-in for the command groups of the Firebase measurement script sandbox (play-services-measurement
// is not served here), under the short name the app's copy of its evaluator set-up uses. The kinds:
// 0 bitwise, 1 comparison, 2 control, 3 logical, 4 loops, 5 math, 6 the fallback group, 7 variables.
// Functions, switch, return/break/continue and the for loops are not run by this stand-in.
package com.google.android.gms.internal.measurement

/** A group of commands of one [kind]; [a] lists the commands it runs. */
class t(val kind: Int) {
    @JvmField
    val a: MutableList<F_2> = ArrayList()

    /** Runs [command] on its not yet evaluated [args] in [scope]. */
    fun b(command: String, scope: Scope, args: List<o_2>): o_2 {
        val op = F_2.values().firstOrNull { it.name == command }
        if (op == null || op !in a) throw IllegalArgumentException("Command not supported: $command")
        val evaluator = scope.evaluator
        fun arg(i: Int): o_2 {
            require(i < args.size) { "$command needs at least ${i + 1} arguments" }
            return evaluator.K(scope, args[i])
        }
        fun num(i: Int) = arg(i).toNumber()
        fun int32(i: Int): Int = num(i).let { if (it.isNaN() || it.isInfinite()) 0 else it.toLong().toInt() }
        fun name(i: Int): String = when (val target = args.getOrNull(i)) {
            is p_2 -> target.name
            is StringValue -> target.value
            else -> throw IllegalArgumentException("$command needs a variable name")
        }
        fun bool(value: Boolean): o_2 = BooleanValue.of(value)
        fun step(delta: Double, returnOld: Boolean): o_2 {
            val key = name(0)
            val old = scope.get(key).toNumber()
            scope.assign(key, h_2(old + delta))
            return h_2(if (returnOld) old else old + delta)
        }
        return when (op) {
            F_2.BITWISE_AND -> h_2((int32(0) and int32(1)).toDouble())
            F_2.BITWISE_OR -> h_2((int32(0) or int32(1)).toDouble())
            F_2.BITWISE_XOR -> h_2((int32(0) xor int32(1)).toDouble())
            F_2.BITWISE_NOT -> h_2(int32(0).inv().toDouble())
            F_2.BITWISE_LEFT_SHIFT -> h_2((int32(0) shl (int32(1) and 31)).toDouble())
            F_2.BITWISE_RIGHT_SHIFT -> h_2((int32(0) shr (int32(1) and 31)).toDouble())
            F_2.BITWISE_UNSIGNED_RIGHT_SHIFT -> h_2(((int32(0).toLong() and 0xffffffffL) ushr (int32(1) and 31)).toDouble())

            F_2.EQUALS -> bool(looseEquals(arg(0), arg(1)))
            F_2.NOT_EQUALS -> bool(!looseEquals(arg(0), arg(1)))
            F_2.IDENTITY_EQUALS -> bool(strictEquals(arg(0), arg(1)))
            F_2.IDENTITY_NOT_EQUALS -> bool(!strictEquals(arg(0), arg(1)))
            F_2.GREATER_THAN -> bool(compare(arg(0), arg(1)) { it > 0 })
            F_2.GREATER_THAN_EQUALS -> bool(compare(arg(0), arg(1)) { it >= 0 })
            F_2.LESS_THAN -> bool(compare(arg(0), arg(1)) { it < 0 })
            F_2.LESS_THAN_EQUALS -> bool(compare(arg(0), arg(1)) { it <= 0 })

            F_2.AND -> arg(0).let { if (!it.isTruthy()) it else arg(1) }
            F_2.OR -> arg(0).let { if (it.isTruthy()) it else arg(1) }
            F_2.NOT -> bool(!arg(0).isTruthy())

            F_2.ADD -> {
                val left = arg(0)
                val right = arg(1)
                if (left is StringValue || right is StringValue) StringValue("$left$right")
                else h_2(left.toNumber() + right.toNumber())
            }
            F_2.SUBTRACT -> h_2(num(0) - num(1))
            F_2.MULTIPLY -> h_2(num(0) * num(1))
            F_2.DIVIDE -> h_2(num(0) / num(1))
            F_2.MODULUS -> h_2(num(0) % num(1))
            F_2.NEGATE -> h_2(-num(0))
            F_2.PRE_INCREMENT -> step(1.0, false)
            F_2.PRE_DECREMENT -> step(-1.0, false)
            F_2.POST_INCREMENT -> step(1.0, true)
            F_2.POST_DECREMENT -> step(-1.0, true)

            F_2.BLOCK -> {
                val inner = scope.newChild()
                var last: o_2 = o_2.r
                for (statement in args) last = evaluator.K(inner, statement)
                last
            }
            F_2.IF -> if (arg(0).isTruthy()) arg(1) else if (args.size > 2) arg(2) else o_2.r
            F_2.TERNARY -> if (arg(0).isTruthy()) arg(1) else arg(2)
            F_2.QUOTE -> ArrayValue(args.toMutableList())
            F_2.WHILE -> {
                var last: o_2 = o_2.r
                while (arg(0).isTruthy()) last = arg(1)
                last
            }

            F_2.VAR -> {
                var i = 0
                while (i < args.size) {
                    scope.define(name(i), if (i + 1 < args.size) arg(i + 1) else o_2.r)
                    i += 2
                }
                o_2.r
            }
            F_2.CONST -> {
                var i = 0
                while (i < args.size) {
                    scope.defineConstant(name(i), arg(i + 1))
                    i += 2
                }
                o_2.r
            }
            F_2.ASSIGN -> arg(1).also { scope.assign(name(0), it) }
            F_2.GET -> scope.get(name(0))
            F_2.NULL -> o_2.NULL
            F_2.UNDEFINED -> o_2.r
            F_2.TYPEOF -> StringValue(arg(0).typeName)
            F_2.EXPRESSION_LIST -> {
                var last: o_2 = o_2.r
                for (i in args.indices) last = arg(i)
                last
            }
            F_2.CREATE_ARRAY -> ArrayValue(args.indices.map { arg(it) }.toMutableList())
            F_2.CREATE_OBJECT -> {
                val properties = LinkedHashMap<String, o_2>()
                var i = 0
                while (i + 1 < args.size) {
                    properties[arg(i).toString()] = arg(i + 1)
                    i += 2
                }
                ObjectValue(properties)
            }
            F_2.GET_INDEX, F_2.GET_PROPERTY -> {
                val target = arg(0)
                val key = arg(1)
                when (target) {
                    is ArrayValue -> target.items.getOrNull(key.toNumber().toInt()) ?: o_2.r
                    is ObjectValue -> target.properties[key.toString()] ?: o_2.r
                    else -> o_2.r
                }
            }
            F_2.SET_PROPERTY -> {
                val target = arg(0)
                val key = arg(1)
                val value = arg(2)
                when (target) {
                    is ArrayValue -> {
                        val index = key.toNumber().toInt()
                        while (target.items.size <= index) target.items.add(o_2.r)
                        target.items[index] = value
                    }
                    is ObjectValue -> target.properties[key.toString()] = value
                    else -> throw IllegalArgumentException("Cannot set property $key of $target")
                }
                value
            }
            else -> throw UnsupportedOperationException("$command is not run by this stand-in")
        }
    }

    private fun looseEquals(left: o_2, right: o_2): Boolean = when {
        left === right -> true
        left is StringValue && right is StringValue -> left.value == right.value
        left === o_2.NULL || left === o_2.r -> right === o_2.NULL || right === o_2.r
        right === o_2.NULL || right === o_2.r -> false
        else -> left.toNumber() == right.toNumber()
    }

    private fun strictEquals(left: o_2, right: o_2): Boolean =
        left === right || (left.typeName == right.typeName && left.javaClass == right.javaClass && left == right)

    private inline fun compare(left: o_2, right: o_2, test: (Int) -> Boolean): Boolean {
        if (left is StringValue && right is StringValue) return test(left.value.compareTo(right.value))
        val l = left.toNumber()
        val r = right.toNumber()
        if (l.isNaN() || r.isNaN()) return false
        return test(l.compareTo(r))
    }
}
