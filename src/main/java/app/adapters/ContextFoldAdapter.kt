/*
 * Supplies two-argument callbacks whose branch is picked by kind. Most branches treat p1 as the
 * running accumulator and p2 as the next element, and return the new accumulator, so a caller that
 * folds a sequence feeds each result back in as p1. Other branches pass an Int to a K_2 method or
 * read a value from p2. Every branch casts its arguments, so passing the wrong types for a kind
 * throws ClassCastException.
 */
package app.adapters

import E0.K_2
import S.p2_2
import S.q2_2
import app.model.ListEntry
import app.search.SearchTextState
import b3.j_2
import b3.n_2
import b7.s_2
import b7.v_2

class ContextFoldAdapter(val kind: Int) : M6.e_2 {
    override fun g(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            p1 as e0.b_2
            val state = p2 as QueryState
            z6.m_2.r(
                state.text(),
                state.active
            )
        }
        1 -> {
            val acc = p1 as String
            val element = p2 as C6.f
            // Joins the elements with a comma and a space and adds no leading separator, so
            // elements a then b give "a" and then "a, b".
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        }
        2 -> {
            val acc = p1 as C6.h
            val element = p2 as C6.f
            // When b0 with the element's key leaves the sentinel C6.i.q, the element alone is the
            // result. Otherwise any entry under C6.d_2.q is lifted out and put first in the C6.b_2
            // chain, ahead of the element and the rest.
            val minusKey = acc.b0(element.key)
            if (minusKey === C6.i.q) {
                element
            } else {
                val contInterceptor = minusKey.x(C6.d_2.q) as C6.e_2?
                if (contInterceptor == null) {
                    C6.b_2(element, minusKey)
                } else {
                    val left = minusKey.b0(C6.d_2.q)
                    if (left === C6.i.q) {
                        C6.b_2(contInterceptor, element)
                    } else {
                        C6.b_2(contInterceptor, C6.b_2(element, left))
                    }
                }
            }
        }
        3 -> (p1 as K_2).e0(p2 as Int)
        4 -> (p1 as K_2).a0(p2 as Int)
        5 -> (p1 as K_2).e(p2 as Int)
        6 -> (p1 as K_2).V(p2 as Int)
        7 -> {
            p1 as e0.b_2
            (p2 as p2_2).d.g.getValue() as q2_2
        }
        8 -> {
            p1 as Int
            (p2 as ListEntry).id
        }
        9 -> {
            val any = p1 as Boolean
            p2 as C6.f
            any
        }
        10 -> {
            val target = p2 as C6.f
            (p1 as C6.h).l(target)
        }
        11 -> {
            val target = p2 as C6.f
            (p1 as C6.h).l(target)
        }
        12 -> {
            p1 as e0.b_2
            val state = p2 as SearchTextState
            l7.f.j(state.textState.getValue() as String)
        }
        13 -> {
            val count = p1 as Int
            p2 as C6.f
            count + 1
        }
        14 -> {
            val acc = p1 as n_2
            val element = p2 as b3.l_2
            val removed = acc.a(element.getKey())
            if (removed === j_2.a) element else b3.g_2(removed, element)
        }
        15 -> {
            val acc = p1
            val element = p2 as C6.f
            if (element is s_2) {
                // A non-Int accumulator counts as 1. A count of 0 makes this s_2 element the
                // result; otherwise each s_2 element adds 1, and other elements leave the
                // accumulator unchanged.
                val count = acc as? Int ?: 1
                if (count == 0) element else count + 1
            } else {
                acc
            }
        }
        16 -> {
            val acc = p1 as s_2?
            val element = p2 as C6.f
            if (acc != null) acc else if (element is s_2) element else null
        }
        else -> {
            val result = p1 as v_2
            val element = p2 as C6.f
            if (element is s_2) {
                // Each s_2 element goes into slot d of b and c, and then d advances, so b and c
                // each need a free slot for every s_2 element.
                val index = result.d
                result.b[index] = element.c(result.a)
                result.d = index + 1
                result.c[index] = element
            }
            result
        }
    }
}
