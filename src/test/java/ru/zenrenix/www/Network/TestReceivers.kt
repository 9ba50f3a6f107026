package ru.zenrenix.www.Network

import java.lang.reflect.ParameterizedType

/** [NetworkReceivers] handing packets to the given networks, each by the type it implements; the others are not used. */
fun testReceivers(vararg networks: Any): NetworkReceivers {
    val constructor = NetworkReceivers::class.java.constructors.first()
    val lazies = constructor.genericParameterTypes.map { type ->
        val wanted = (type as ParameterizedType).actualTypeArguments[0] as Class<*>
        val network = networks.firstOrNull { wanted.isInstance(it) }
        dagger.Lazy { network ?: error("${wanted.simpleName} not used in this test") }
    }
    return constructor.newInstance(*lazies.toTypedArray()) as NetworkReceivers
}
