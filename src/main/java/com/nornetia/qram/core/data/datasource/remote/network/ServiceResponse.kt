/*
 * Named service status codes; each constant overrides StatusCode with a fixed getter, so an Int
 * status can be matched against statusCode.
 */
package com.nornetia.qram.core.data.datasource.remote.network

enum class ServiceResponse : StatusCode{
    Success {
        override val statusCode: Int
            get() = 200
    },
    SystemMaintenance {
        override val statusCode: Int
            get() = 503
    },
    ForceChangePassword {
        override val statusCode: Int
            get() = 308
    },
    ErrorLoginThreeTime {
        override val statusCode: Int
            get() = 442
    },
    ErrorAccessKey {
        override val statusCode: Int
            get() = 402
    },
    AlreadyLogin {
        override val statusCode: Int
            get() = 333
    },
    RefreshToken {
        override val statusCode: Int
            get() = 440
    },
    SessionTimeout {
        override val statusCode: Int
            get() = 441
    },
    InvalidAuthority {
        // The semicolon ends the constant list; any shared members added to the enum must follow
        // it.
        override val statusCode: Int
            get() = 443
    };
}
