/*
 * Reads a UserFeedback object whose only known key is type, converting that string through
 * FeedbackType.fromValue. Other keys are skipped, and the result is built after correctErrors
 * runs.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.FeedbackType
import aws.sdk.kotlin.services.codeguruprofiler.model.UserFeedback
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeUserFeedbackDocument(deserializer: Deserializer): UserFeedback {
    val builder = UserFeedback.Builder()

    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("type"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TYPE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The enum is resolved from the wire string, so two instances sent with different
                // types come back as FeedbackType.Positive and FeedbackType.Negative in the order
                // read.
                TYPE_DESCRIPTOR.index -> builder.type = FeedbackType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs after the loop, once the whole object has been read.
    builder.correctErrors()
    return builder.build()
}
