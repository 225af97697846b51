#!/usr/bin/env bash
# Run by Maven (pom.xml, generate-sources) after the AARs and the prism webjar are in target/.
# Puts the AARs' classes on the class path, merges their resources with the app's through aapt
# into the R classes and target/resources.ap_, and points Robolectric at that package.
# Usage: bash android-build.sh PRISM_VERSION
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf "$t/aar-x" "$t/assets"
mkdir -p "$t/aar-x" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"

res=()
packages=()
for aar in "$t"/aar/*.aar; do
    dir="$t/aar-x/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    # The test runner's own AARs (androidx.test) go with the tests, the support library with the app.
    case "$(basename "$aar")" in
        androidx.test*) out="$t/test-classes" ;;
        *) out="$t/classes" ;;
    esac
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

# Assets: the app's own, and prism (core with Java) for the ready code solutions.
prism="$t/prism/META-INF/resources/webjars/prismjs/$1"
mkdir -p "$t/assets/style" "$t/assets/js"
cp -r src/main/assets/. "$t/assets/"
cp "$prism/themes/prism.css" "$t/assets/style/prism.css"
cat "$prism/prism.js" "$prism/components/prism-java.js" > "$t/assets/js/prism.js"

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A "$t/assets" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"

printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' \
    "$PWD/$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" \
    > "$t/test-classes/com/android/tools/test_config.properties"
