@file:JvmName("DescribeProfilingGroupResponseKt")

package aws.sdk.kotlin.services.codeguruprofiler.model

// Companion of ProfilingGroupDescription, used by the response builder's DSL block
internal val awsSdkKotlinServicesCodeguruprofilerModelProfilingGroupDescriptionDslBuilderRef: ProfilingGroupDescription.Companion = ProfilingGroupDescription
