[
 {
  "topic": "pro_swing_analysis",
  "title": "Pro swing analysis",
  "videos": [
   {
    "sport_type": 2,
    "video": "https://videos.example/training/pro-analysis-1.mp4",
    "unique_hash": "pro-analysis-1",
    "thumb": "https://videos.example/training/pro-analysis-1.png",
    "starring": "Sam Rivera",
    "title": "Load and stride"
   },
   {
    "sport_type": 2,
    "video": "https://videos.example/training/pro-analysis-2.mp4",
    "unique_hash": "pro-analysis-2",
    "thumb": "https://videos.example/training/pro-analysis-2.png",
    "starring": "Jo Tanaka",
    "title": "Bat path"
   }
  ]
 },
 {
  "topic": "how_to",
  "title": "How to",
  "videos": [
   {
    "sport_type": 2,
    "video": "https://videos.example/training/how-to-1.mp4",
    "unique_hash": "how-to-1",
    "thumb": "https://videos.example/training/how-to-1.png",
    "starring": "Coach",
    "title": "Mount the sensor"
   }
  ]
 },
 {
  "topic": "bat_speed_impact",
  "title": "Bat speed",
  "videos": [
   {
    "sport_type": 2,
    "video": "https://videos.example/training/bat-speed-1.mp4",
    "unique_hash": "bat-speed-1",
    "thumb": "https://videos.example/training/bat-speed-1.png",
    "starring": "Coach",
    "title": "Faster through the zone"
   },
   {
    "sport_type": 2,
    "video": "https://videos.example/training/bat-speed-2.mp4",
    "unique_hash": "bat-speed-2",
    "thumb": "https://videos.example/training/bat-speed-2.png",
    "starring": "Coach",
    "title": "Whip the barrel"
   }
  ]
 },
 {
  "topic": "bat_speed_impact",
  "title": "Bat speed",
  "videos": [
   {
    "sport_type": 4,
    "video": "https://videos.example/training/bat-speed-softball-1.mp4",
    "unique_hash": "bat-speed-softball-1",
    "thumb": "https://videos.example/training/bat-speed-softball-1.png",
    "starring": "Coach",
    "title": "Faster through the zone"
   },
   {
    "sport_type": 4,
    "video": "https://videos.example/training/bat-speed-softball-2.mp4",
    "unique_hash": "bat-speed-softball-2",
    "thumb": "https://videos.example/training/bat-speed-softball-2.png",
    "starring": "Coach",
    "title": "Whip the barrel"
   }
  ]
 },
 {
  "topic": "hand_speed_max",
  "title": "Hand speed",
  "videos": [
   {
    "sport_type": 2,
    "video": "https://videos.example/training/hand-speed-1.mp4",
    "unique_hash": "hand-speed-1",
    "thumb": "https://videos.example/training/hand-speed-1.png",
    "starring": "Coach",
    "title": "Quick hands"
   },
   {
    "sport_type": 2,
    "video": "https://videos.example/training/hand-speed-2.mp4",
    "unique_hash": "hand-speed-2",
    "thumb": "https://videos.example/training/hand-speed-2.png",
    "starring": "Coach",
    "title": "Hands inside the ball"
   }
  ]
 },
 {
  "topic": "hand_speed_max",
  "title": "Hand speed",
  "videos": [
   {
    "sport_type": 4,
    "video": "https://videos.example/training/hand-speed-softball-1.mp4",
    "unique_hash": "hand-speed-softball-1",
    "thumb": "https://videos.example/training/hand-speed-softball-1.png",
    "starring": "Coach",
    "title": "Quick hands"
   },
   {
    "sport_type": 4,
    "video": "https://videos.example/training/hand-speed-softball-2.mp4",
    "unique_hash": "hand-speed-softball-2",
    "thumb": "https://videos.example/training/hand-speed-softball-2.png",
    "starring": "Coach",
    "title": "Hands inside the ball"
   }
  ]
 },
 {
  "topic": "time_to_impact",
  "title": "Time to impact",
  "videos": [
   {
    "sport_type": 2,
    "video": "https://videos.example/training/time-to-impact-1.mp4",
    "unique_hash": "time-to-impact-1",
    "thumb": "https://videos.example/training/time-to-impact-1.png",
    "starring": "Coach",
    "title": "Short to the ball"
   },
   {
    "sport_type": 2,
    "video": "https://videos.example/training/time-to-impact-2.mp4",
    "unique_hash": "time-to-impact-2",
    "thumb": "https://videos.example/training/time-to-impact-2.png",
    "starring": "Coach",
    "title": "Start on time"
   }
  ]
 },
 {
  "topic": "time_to_impact",
  "title": "Time to impact",
  "videos": [
   {
    "sport_type": 4,
    "video": "https://videos.example/training/time-to-impact-softball-1.mp4",
    "unique_hash": "time-to-impact-softball-1",
    "thumb": "https://videos.example/training/time-to-impact-softball-1.png",
    "starring": "Coach",
    "title": "Short to the ball"
   },
   {
    "sport_type": 4,
    "video": "https://videos.example/training/time-to-impact-softball-2.mp4",
    "unique_hash": "time-to-impact-softball-2",
    "thumb": "https://videos.example/training/time-to-impact-softball-2.png",
    "starring": "Coach",
    "title": "Start on time"
   }
  ]
 },
 {
  "topic": "attack_angle",
  "title": "Attack angle",
  "videos": [
   {
    "sport_type": 2,
    "video": "https://videos.example/training/attack-angle-1.mp4",
    "unique_hash": "attack-angle-1",
    "thumb": "https://videos.example/training/attack-angle-1.png",
    "starring": "Coach",
    "title": "Match the pitch plane"
   },
   {
    "sport_type": 2,
    "video": "https://videos.example/training/attack-angle-2.mp4",
    "unique_hash": "attack-angle-2",
    "thumb": "https://videos.example/training/attack-angle-2.png",
    "starring": "Coach",
    "title": "Up through the ball"
   }
  ]
 },
 {
  "topic": "attack_angle",
  "title": "Attack angle",
  "videos": [
   {
    "sport_type": 4,
    "video": "https://videos.example/training/attack-angle-softball-1.mp4",
    "unique_hash": "attack-angle-softball-1",
    "thumb": "https://videos.example/training/attack-angle-softball-1.png",
    "starring": "Coach",
    "title": "Match the pitch plane"
   },
   {
    "sport_type": 4,
    "video": "https://videos.example/training/attack-angle-softball-2.mp4",
    "unique_hash": "attack-angle-softball-2",
    "thumb": "https://videos.example/training/attack-angle-softball-2.png",
    "starring": "Coach",
    "title": "Up through the ball"
   }
  ]
 },
 {
  "topic": "vertical_angle",
  "title": "Vertical angle",
  "videos": [
   {
    "sport_type": 2,
    "video": "https://videos.example/training/vertical-angle-1.mp4",
    "unique_hash": "vertical-angle-1",
    "thumb": "https://videos.example/training/vertical-angle-1.png",
    "starring": "Coach",
    "title": "Barrel above the hands"
   },
   {
    "sport_type": 2,
    "video": "https://videos.example/training/vertical-angle-2.mp4",
    "unique_hash": "vertical-angle-2",
    "thumb": "https://videos.example/training/vertical-angle-2.png",
    "starring": "Coach",
    "title": "Tilt at contact"
   }
  ]
 },
 {
  "topic": "vertical_angle",
  "title": "Vertical angle",
  "videos": [
   {
    "sport_type": 4,
    "video": "https://videos.example/training/vertical-angle-softball-1.mp4",
    "unique_hash": "vertical-angle-softball-1",
    "thumb": "https://videos.example/training/vertical-angle-softball-1.png",
    "starring": "Coach",
    "title": "Barrel above the hands"
   },
   {
    "sport_type": 4,
    "video": "https://videos.example/training/vertical-angle-softball-2.mp4",
    "unique_hash": "vertical-angle-softball-2",
    "thumb": "https://videos.example/training/vertical-angle-softball-2.png",
    "starring": "Coach",
    "title": "Tilt at contact"
   }
  ]
 }
]
