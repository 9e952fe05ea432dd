package adapters

import network.NetworkInterface

/** The app delegate's name for the network settings interface that [CoreNetworkImpl] implements. */
typealias CoreNetworkInterface = NetworkInterface
