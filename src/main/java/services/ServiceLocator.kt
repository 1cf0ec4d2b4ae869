package services

/** The app's service, registered by MainApp at start; what it is for isn't known yet. */
class ServiceImpl

object ServiceLocator {

    var service: ServiceImpl? = null
        private set

    @JvmStatic
    fun register(service: ServiceImpl) {
        this.service = service
    }
}
